package unnamed;

/**
 * Stand-in for Compose's updateChangedFlags (RecomposeScopeImpl), which a restart lambda applies to
 * its caller's changed flags; the stand-in's flags only steer skipping, so they pass on as they are.
 */
public final class RecomposeFlags {
    private RecomposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
