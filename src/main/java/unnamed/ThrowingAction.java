package unnamed;

/**
 * A singleton two-argument action whose accept always throws the error that HashHelpers builds
 * from the first argument. The static block registers a ClassHolder binding once, at class load.
 */
public final class ThrowingAction implements BiAction {
    public static final ThrowingAction INSTANCE = new ThrowingAction();

    static {
        Class<ClassHolder> type = ClassHolder.class;
        HashHelpers.register(HashHelpers.bind(ClassHolder.class, HashHelpers.withIndex(HashHelpers.bind(type, new EncoderFactory(1)), 2)));
    }

    @Override
    public final void accept(Object message, Object cause) {
        // The cause argument plays no part in the thrown error.
        throw HashHelpers.errorFor(message);
    }
}
