package unnamed;

/** Stand-in for Compose UI's ComposeUiNode.Companion, which the callers only null-check. */
public final class ComposeCompanion {
    public static final ComposeCompanion INSTANCE = new ComposeCompanion();
}
