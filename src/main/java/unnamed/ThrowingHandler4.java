/*
 * Shared FunctionBridge4 whose invoke never returns normally: it throws what
 * HashHelpers.unexpected builds from its first argument. A static initializer registers a
 * TypeHandle description built with HashHelpers.
 */
package unnamed;

public final class ThrowingHandler4 implements FunctionBridge4 {
    public static final ThrowingHandler4 handler = new ThrowingHandler4();

    static {
        Class<TypeHandle> type = TypeHandle.class;
        HashHelpers.register(HashHelpers.describe(TypeHandle.class, HashHelpers.withFlags(HashHelpers.describe(type, new TypeArgument(1)), 2)));
    }

    @Override
    public final void invoke(Object first, Object second) {
        throw HashHelpers.unexpected(first);
    }
}
