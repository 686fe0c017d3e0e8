/*
 * A shared BiAction whose accept always throws an exception created from the reader argument. Its
 * static initializer registers nested HashHelpers bindings for SpecRecord, so that registration
 * happens when the class is first initialized, for example on first access to INSTANCE.
 */
package unnamed;

public final class RaWritingThrowingHandler implements BiAction {
    public static final RaWritingThrowingHandler INSTANCE = new RaWritingThrowingHandler();

    static {
        Class<SpecRecord> clazz = SpecRecord.class;
        Class<SpecRecord> clazz2 = SpecRecord.class;
        HashHelpers.register(HashHelpers.bind(SpecRecord.class, HashHelpers.wrap(HashHelpers.bind(clazz2, HashHelpers.wrap(HashHelpers.bind(clazz, new FieldDescriptorFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object objectReader, Object scanRecord) {
        throw HashHelpers.createException(objectReader);
    }
}
