package unnamed;

/**
 * Single method that takes a continuation handle and returns the produced value.
 */
public interface ValueProducer {
    Object produce(ContinuationHandle paramContinuation);
}
