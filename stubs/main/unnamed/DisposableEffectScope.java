package unnamed;

/** Stand-in for the Compose runtime's DisposableEffectScope, the receiver of a DisposableEffect's effect. */
public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();
}
