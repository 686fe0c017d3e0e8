package unnamed;

/**
 * AutoCloseable, so callers can release it with try-with-resources.
 */
public interface ValueResolver extends AutoCloseable {
    Object resolve(boolean flag, SuspendBlock block, ContinuationFrame continuation);
}
