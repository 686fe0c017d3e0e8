/*
 * Singleton whose accept always throws the exception HashHelpers.createException builds from the
 * first argument; loading the class also passes a SpecRecord map entry to HashHelpers.consume.
 */
package unnamed;

public final class ThrowingHandler2 implements BiAction {
    public static final ThrowingHandler2 INSTANCE;

    static {
        INSTANCE = new ThrowingHandler2();
        HashHelpers.consume(HashHelpers.mapEntry(SpecRecord.class, new FieldDescriptorFactory(1)));
    }

    @Override
    public final void accept(final Object o, final Object o1) {
        throw HashHelpers.createException(o);
    }
}
