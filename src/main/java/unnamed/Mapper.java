/*
 * Turns a single message into a combinable future.
 */
package unnamed;

public interface Mapper {
    CombinableFuture apply(Object msg);
}
