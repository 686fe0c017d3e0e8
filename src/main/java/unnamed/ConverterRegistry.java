/*
 * A singleton BiAction whose class initialiser registers one nested binding chain with
 * HashHelpers, and whose reject always throws.
 */
package unnamed;

public final class ConverterRegistry implements BiAction
{
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        // Built from the inside out: EncoderFactory(1) is bound to ClassHolder, then nested with
        // levels 2 through 7 and rebound at each level. It runs once, on first use of the class.
        HashHelpers.register(HashHelpers.bind(ClassHolder.class,
                HashHelpers.nest(HashHelpers.bind(ClassHolder.class,
                HashHelpers.nest(HashHelpers.bind(ClassHolder.class,
                HashHelpers.nest(HashHelpers.bind(ClassHolder.class,
                HashHelpers.nest(HashHelpers.bind(ClassHolder.class,
                HashHelpers.nest(HashHelpers.bind(ClassHolder.class,
                HashHelpers.nest(HashHelpers.bind(ClassHolder.class, new EncoderFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void reject(Object key, Object value) {
        // The value is ignored, and every call throws the exception that HashHelpers builds from
        // the key.
        throw HashHelpers.unsupportedOperation(key);
    }
}
