package unnamed;

/** Stand-in for Compose UI's Modifier.Companion (renamed: ModifierCompanion = sr2): the empty modifier. */
public final class ModifierCompanion implements Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    @Override
    public Modifier then(Modifier other) {
        return other;
    }
}
