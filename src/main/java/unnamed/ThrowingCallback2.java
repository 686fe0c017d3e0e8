/*
 * Singleton BiAction whose accept always throws the exception that TypeSupport.unsupported builds
 * for the given object.
 */
package unnamed;

public final class ThrowingCallback2 implements BiAction {

    public static final ThrowingCallback2 INSTANCE = new ThrowingCallback2();

    static {
        Class<ClassHolder> type1 = ClassHolder.class;
        Class<ClassHolder> type2 = ClassHolder.class;
        Class<ClassHolder> type3 = ClassHolder.class;
        Class<ClassHolder> type4 = ClassHolder.class;
        Class<ClassHolder> type5 = ClassHolder.class;
        Class<ClassHolder> type6 = ClassHolder.class;
        // Registers a ClassHolder type nested seven levels deep: each level wraps the next as a
        // type argument, numbered 7 down to 2, with TypeArgument(1) innermost.
        TypeSupport.register(TypeSupport.typeWith(ClassHolder.class,
                TypeSupport.argument(TypeSupport.typeWith(type6,
                TypeSupport.argument(TypeSupport.typeWith(type5,
                TypeSupport.argument(TypeSupport.typeWith(type4,
                TypeSupport.argument(TypeSupport.typeWith(type3,
                TypeSupport.argument(TypeSupport.typeWith(type2,
                TypeSupport.argument(TypeSupport.typeWith(type1, new TypeArgument(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void accept(Object object, Object value) {
        throw TypeSupport.unsupported(object);
    }
}
