// Stand-in for androidx.core's Preconditions.checkArgument as CameraX inlines it (renamed:
// ArgumentChecks.require, message first).
package unnamed;

public final class ArgumentChecks {
    public static void require(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
