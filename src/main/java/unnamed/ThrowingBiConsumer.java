/*
 * Singleton BiAction that rejects every call; its static block registers a SpecRecord descriptor
 * with HashHelpers when the class loads.
 */
package unnamed;

public final class ThrowingBiConsumer implements BiAction{

    public static final ThrowingBiConsumer INSTANCE;

    static {
        ThrowingBiConsumer instance = new ThrowingBiConsumer();
        INSTANCE = instance;
        Class<SpecRecord> t = SpecRecord.class;
        HashHelpers.register(HashHelpers.typed(SpecRecord.class,
                HashHelpers.withArity(HashHelpers.typed(t, new FieldDescriptorFactory(1)), 2)));
    }

    @Override
    public final void accept(Object p1, Object p2) {
        // Never returns normally; the exception is built from the first argument.
        throw HashHelpers.unsupported(p1);
    }
}
