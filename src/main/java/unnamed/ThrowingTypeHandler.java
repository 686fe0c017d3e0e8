/*
 * BiAction singleton whose handleCall always throws HashHelpers.unsupported for the instance;
 * loading it registers a three-level ClassHolder binding chain with slots 2 and 3 around
 * EncoderFactory(1).
 */
package unnamed;

public final class ThrowingTypeHandler implements BiAction {
    public static final ThrowingTypeHandler INSTANCE = new ThrowingTypeHandler();

    @Override
    public final void handleCall(Object instance, Object arg) {
        throw HashHelpers.unsupported(instance);
    }

    static {
        HashHelpers.register(HashHelpers.bind(ClassHolder.class, HashHelpers.withSlot(HashHelpers.bind(ClassHolder.class, HashHelpers.withSlot(HashHelpers.bind(ClassHolder.class, new EncoderFactory(1)), 2)), 3)));
    }
}
