/*
 * Combines ResourceHandle with AutoCloseable, so a resource can be used in try-with-resources.
 */
package unnamed;

public interface ManagedResource extends ResourceHandle, AutoCloseable {}
