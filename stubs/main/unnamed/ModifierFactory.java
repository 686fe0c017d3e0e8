package unnamed;

/** Stand-in for Compose foundation's insets modifiers (windowInsetsTopHeight, ...); nothing is laid out. */
public final class ModifierFactory {
    private ModifierFactory() {
    }

    /** Modifier.windowInsetsTopHeight(insets). */
    public static Modifier c(Modifier modifier, ValueItem insets) {
        return modifier;
    }
}
