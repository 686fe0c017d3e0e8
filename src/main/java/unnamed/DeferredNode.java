/*
 * Node configured with an interaction source, enabled flag, radius and color resolver; activating
 * and deactivating both hand NodeUpdater a new UpdateAction for this node to observe.
 */
package unnamed;

public final class DeferredNode extends BaseNode implements NodeBehavior, NodeLifecycle {
    public final EventBuffer interactionSource;

    public final boolean enabled;
    public final float radius;
    public final ColorResolver colors;

    public PendingAnimation pendingAnimation;

    @Override
    public final void onActivate() {
        // Each call builds a fresh UpdateAction, so the same observation is registered on both
        // transitions.
        NodeUpdater.observe(this, new UpdateAction(this, (byte)0));
    }

    @Override
    public final void onDeactivate() {
        NodeUpdater.observe(this, new UpdateAction(this, (byte)0));
    }

    public DeferredNode(EventBuffer interactionSource, boolean enabled, float radius, ColorResolver colors) {
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.radius = radius;
        this.colors = colors;
    }
}
