package unnamed;

/**
 * Stand-in for Compose UI's materializeModifier (renamed: ModifierMaterializer = ComposeHelpers =
 * ModifierUtils.h = LayoutHelper.resolveModifier = ...): composed modifiers are plain here.
 */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
