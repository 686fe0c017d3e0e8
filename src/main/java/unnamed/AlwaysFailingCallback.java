/*
 * Shared singleton BiAction whose accept always throws the exception HashHelpers.unsupported
 * builds from the first argument; loading the class also registers a three-level nested descriptor
 * for SpecRecord.
 */
package unnamed;

public final class AlwaysFailingCallback implements BiAction {
    public static final AlwaysFailingCallback INSTANCE = new AlwaysFailingCallback();

    @Override
    public void accept(Object first, Object second) {
        // The second argument is ignored.
        throw HashHelpers.unsupported(first);
    }

    static {
        // Builds the nested descriptor chain for SpecRecord and registers it
        Class<SpecRecord> recordClass = SpecRecord.class;
        HashHelpers.register(HashHelpers.descriptor(recordClass,
                HashHelpers.tag(HashHelpers.descriptor(recordClass,
                        HashHelpers.tag(HashHelpers.descriptor(recordClass, new FieldDescriptorFactory(1)), 2)), 3)));
    }
}
