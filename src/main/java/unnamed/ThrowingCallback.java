/*
 * Shared two-argument action whose accept always throws. Its static block registers a
 * CallbackTarget spec, wrapped first with priority 2 and then with priority 3.
 */
package unnamed;

public final class ThrowingCallback implements BiAction
{
    public static final ThrowingCallback INSTANCE;

    static {
        INSTANCE = new ThrowingCallback();
        HashHelpers.register(HashHelpers.forType(CallbackTarget.class, HashHelpers.withPriority(HashHelpers.forType(CallbackTarget.class, HashHelpers.withPriority(HashHelpers.forType(CallbackTarget.class, new TargetSpec(1)), 2)), 3)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // The failure is built from the first argument only; the second argument is ignored.
        throw HashHelpers.failure(o);
    }
}
