/*
 * Mutable layout inputs with a measured size and an invalidated state flag. The size is computed
 * once when the object is built. update replaces source, config and layout, and sets the flag to
 * true when the inputs or the payload differ from the current ones.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ViewportState
{
    public LayoutSpec layout;
    public Object payload;
    public final MutableState invalidated;
    public DensityScope config;
    public Direction source;
    public ScopeProvider scope;
    public long measuredSize;
    
    public ViewportState(final Direction source, final DensityScope config, final ScopeProvider scope, final LayoutSpec layout, final Object payload) {
        this.source = source;
        this.config = config;
        this.scope = scope;
        this.layout = layout;
        this.payload = payload;
        // invalidated starts as true, so a new state counts as needing work before any update.
        this.invalidated = StateUtils.createCompleted(Boolean.TRUE);
        // measuredSize is computed only here; update changes the inputs but does not measure
        // again.
        this.measuredSize = SizeMeasurer.measure(this.layout, this.config, this.scope);
    }
    
    /** Applies the given values, keeping the current ones for bits not set in {@code mask}. */
    public static void update(final ViewportState viewportState, Direction source, DensityScope config, LayoutSpec layout, final int mask) {
        if ((mask & 1) != 0) {
            source = viewportState.source;
        }
        if ((mask & 2) != 0) {
            config = viewportState.config;
        }
        // scope is always read from the current state, so only source, config and layout can
        // differ from it.
        final ScopeProvider scope = viewportState.scope;
        if ((mask & 8) != 0) {
            layout = viewportState.layout;
        }
        final Object payload = viewportState.payload;
        // With mask 1|2|8, all three arguments take their current values, so the first branch is
        // taken. Any differing input instead overwrites all four fields and sets invalidated to
        // true.
        if (source == viewportState.source && Intrinsics.areEqual(config, viewportState.config) && Intrinsics.areEqual(scope, viewportState.scope) && Intrinsics.areEqual(layout, viewportState.layout)) {
            if (!Intrinsics.areEqual(payload, viewportState.payload)) {
                viewportState.payload = payload;
                viewportState.invalidated.setValue(Boolean.TRUE);
            }
        }
        else {
            viewportState.source = source;
            viewportState.config = config;
            viewportState.scope = scope;
            viewportState.layout = layout;
            viewportState.invalidated.setValue(Boolean.TRUE);
        }
    }
}
