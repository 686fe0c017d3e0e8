/*
 * A shared BiAction whose accept always throws the exception that HashHelpers.createException
 * builds from the encoder argument. Loading the class also registers a chain of nested bindings
 * for SpecRecord with HashHelpers.
 */
package unnamed;

public final class RaThrowingHandler implements BiAction {
    public static final RaThrowingHandler INSTANCE = new RaThrowingHandler();

    static {
        Class<SpecRecord> clazz = SpecRecord.class;
        Class<SpecRecord> clazz2 = SpecRecord.class;
        HashHelpers.register(HashHelpers.bind(SpecRecord.class, HashHelpers.wrap(HashHelpers.bind(clazz2, HashHelpers.wrap(HashHelpers.bind(clazz, new FieldDescriptorFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object encoder, Object record) {
        throw HashHelpers.createException(encoder);
    }
}
