package unnamed;

/** Stand-in for Compose foundation's Modifier.animateContentSize (renamed: ModifierExtras.wrap); nothing is animated. */
public final class ModifierExtras {
    private ModifierExtras() {
    }

    public static Modifier wrap(Modifier modifier) {
        return modifier;
    }
}
