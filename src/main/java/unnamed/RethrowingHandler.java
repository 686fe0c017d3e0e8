/*
 * Registers a binding for RegisteredType through HashHelpers when the class loads; handle throws
 * the Throwable that HashHelpers.asThrowable derives from its first argument.
 */
package unnamed;

public final class RethrowingHandler implements BiAction {
    public static final RethrowingHandler instance = new RethrowingHandler();

    static {
        Class<RegisteredType> type = RegisteredType.class;
        HashHelpers.register(HashHelpers.bind(RegisteredType.class, HashHelpers.withFlags(HashHelpers.bind(type, new o95(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw HashHelpers.asThrowable(obj);
    }
}
