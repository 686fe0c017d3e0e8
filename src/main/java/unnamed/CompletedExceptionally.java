/*
 * Records the throwable a computation finished with, plus a handled flag stored as a volatile int
 * of 1 or 0. At class load, the static block looks up the memory offset of that field through
 * Unsafe and publishes it in HANDLED_OFFSET.
 */
package unnamed;

public class CompletedExceptionally {
    public static final long HANDLED_OFFSET;
    private volatile int _handled$volatile;
    public final Throwable cause;

    static {
        try {
            HANDLED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable th) {
            // sneakyThrow never returns; writing throw in front of it satisfies definite
            // assignment of the final field.
            throw sneakyThrow(th);
        }
    }

    public CompletedExceptionally(Throwable th, boolean z) {
        this.cause = th;
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Uses the runtime class's simple name, so a subclass prints its own name, e.g.
        // Name[java.io.IOException: msg].
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
