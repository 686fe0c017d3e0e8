package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Stand-in for Kotlin's intrinsic throw helpers (renamed: Errors): each throws what Kotlin throws there. */
public final class Errors {
    private Errors() {
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
