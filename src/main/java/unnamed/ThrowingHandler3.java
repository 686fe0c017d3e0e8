/*
 * Singleton BiAction whose accept always throws the Throwable that HashHelpers.toThrowable builds
 * from the first argument; the second argument is ignored.
 */
package unnamed;

public final class ThrowingHandler3 implements BiAction
{
    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        // Runs once at class initialization, after INSTANCE is assigned, binding ClassHolder to an
        // EncoderFactory built with 1.
        HashHelpers.install(HashHelpers.bind(ClassHolder.class, new EncoderFactory(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        handle(first, second);
    }

    public final void handle(Object first, Object second) {
        throw HashHelpers.toThrowable(first);
    }
}
