/*
 * Declares a single method, get, which returns an Object to the caller.
 */
package unnamed;

public interface Supplier {
    Object get();
}
