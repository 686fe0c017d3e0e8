/*
 * Singleton BiAction whose accept always throws the exception that HashHelpers.fail builds from
 * the first argument. At class load, the static block runs a single HashHelpers check on
 * SpecRecord.
 */
package unnamed;

public final class ThrowingBiConsumer4 implements BiAction {
    public static final ThrowingBiConsumer4 INSTANCE = new ThrowingBiConsumer4();

    static {
        HashHelpers.verify(HashHelpers.inspect(SpecRecord.class, new FieldDescriptorFactory(1)));
    }

    @Override
    public final void accept(Object t, Object u) {
        throw HashHelpers.fail(t);
    }
}
