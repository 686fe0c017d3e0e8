/*
 * A shared BiAction whose accept always throws an exception created from its first argument.
 * Loading the class registers a nested encoder binding for ClassHolder with HashHelpers.
 */
package unnamed;

public final class VnThrowingHandler implements BiAction {
    public static final VnThrowingHandler INSTANCE = new VnThrowingHandler();

    static {
        Class<ClassHolder> clazz = ClassHolder.class;
        HashHelpers.register(HashHelpers.bindEncoder(ClassHolder.class, HashHelpers.wrapEncoder(HashHelpers.bindEncoder(clazz, new EncoderFactory(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object encoder) {
        throw HashHelpers.createException(value);
    }
}
