package unnamed;

/**
 * Stand-in for activity-compose's LocalActivityResultRegistryOwner (renamed: RegistryLocals.a): none
 * is provided, so the callers find the owner in their context, as the library does.
 */
public final class RegistryLocals {
    public static final CompositionLocal a = new CompositionLocal(() -> null);

    private RegistryLocals() {
    }
}
