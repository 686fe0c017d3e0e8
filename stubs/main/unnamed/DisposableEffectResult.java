package unnamed;

/** Stand-in for the Compose runtime's DisposableEffectResult: what a DisposableEffect does when it leaves. */
public interface DisposableEffectResult {
    void dispose();
}
