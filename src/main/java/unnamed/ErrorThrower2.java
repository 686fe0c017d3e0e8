/*
 * Singleton BiAction whose accept always throws the exception HashHelpers.newException builds from
 * the first argument; loading the class registers a chain built from SpecRecord.class.
 */
package unnamed;

public final class ErrorThrower2 implements BiAction {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    static {
        Class<SpecRecord> cls = SpecRecord.class;
        HashHelpers.register(HashHelpers.forClass(SpecRecord.class, HashHelpers.withTag(HashHelpers.forClass(cls, HashHelpers.withTag(HashHelpers.forClass(cls, new FieldDescriptorFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw HashHelpers.newException(first);
    }
}
