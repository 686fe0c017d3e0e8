/*
 * Single shared BiAction whose accept always throws. Loading the class also registers a binding
 * with HashingHelper.
 */
package unnamed;

public final class ThrowingConsumer2 implements BiAction {
    public static final ThrowingConsumer2 INSTANCE;

    static {
        ThrowingConsumer2 instance = new ThrowingConsumer2();
        INSTANCE = instance;
        // Builds a binding for ComponentSerializerV2 that starts from argument tag 1, is annotated
        // with 2 and then 3, and registers it once when the class loads.
        HashingHelper.register(HashingHelper.bind(ComponentSerializerV2.class, HashingHelper.annotate(HashingHelper.bind(ComponentSerializerV2.class, HashingHelper.annotate(HashingHelper.bind(ComponentSerializerV2.class, new ArgumentTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // The exception comes from HashingHelper.unexpected and is built from the first argument
        // only.
        throw HashingHelper.unexpected(first);
    }
}
