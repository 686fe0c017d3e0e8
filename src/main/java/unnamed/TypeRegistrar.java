/*
 * When the class loads, registers an encoder for ClassHolder built from nested bind and withIndex
 * calls. The singleton's fail rejects every value.
 */
package unnamed;

public final class TypeRegistrar implements BiHandler {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    @Override
    public final void fail(Object value, Object arg) {
        // Throws whatever HashHelpers.unsupported returns for the value; arg is not used.
        throw HashHelpers.unsupported(value);
    }

    static {
        // Six references to the same class, each bound at one nesting level of the chain below.
        Class<ClassHolder> type = ClassHolder.class;
        Class<ClassHolder> type1 = ClassHolder.class;
        Class<ClassHolder> type2 = ClassHolder.class;
        Class<ClassHolder> type3 = ClassHolder.class;
        Class<ClassHolder> type4 = ClassHolder.class;
        Class<ClassHolder> type5 = ClassHolder.class;

        // Binds the encoder to the type at indexes 2 through 7, outermost first.
        HashHelpers.register(HashHelpers.bind(ClassHolder.class,
                HashHelpers.withIndex(HashHelpers.bind(type5,
                HashHelpers.withIndex(HashHelpers.bind(type4,
                HashHelpers.withIndex(HashHelpers.bind(type3,
                HashHelpers.withIndex(HashHelpers.bind(type2,
                HashHelpers.withIndex(HashHelpers.bind(type1,
                HashHelpers.withIndex(HashHelpers.bind(type, new EncoderFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
