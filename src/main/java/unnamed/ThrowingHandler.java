/*
 * Encoder singleton whose encode always throws the exception built by HashHelpers.unexpected for
 * the given value. Its static initializer runs HashHelpers.finish over a chain that annotates
 * SpecRecord and applies tags 2, 3, 4 and 5, starting from a FieldDescriptorFactory(1).
 */
package unnamed;

public final class ThrowingHandler implements ValueEncoder {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        HashHelpers.finish(HashHelpers.annotate(SpecRecord.class,
                HashHelpers.tagged(HashHelpers.annotate(SpecRecord.class,
                        HashHelpers.tagged(HashHelpers.annotate(SpecRecord.class,
                                HashHelpers.tagged(HashHelpers.annotate(SpecRecord.class,
                                        HashHelpers.tagged(HashHelpers.annotate(SpecRecord.class,
                                                new FieldDescriptorFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any value sent to this encoder stops the encoding with that exception.
        throw HashHelpers.unexpected(value);
    }
}
