/*
 * Recomposition callback that calls SearchBarComponents.searchBar again with the arguments
 * captured at construction. The incoming changed int is read and then ignored. Instead, the stored
 * flags and mask go through RecomposeFlags.updateChangedFlags, so every restart begins from the
 * same captured values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentRenderer implements ComposableLambda {
    public final Modifier modifier;
    public final ComposableBlock shape;
    public final StyleSpec colors;
    public final StyleSpec border;
    public final ComposableLambda content;
    public final Function3 policy;
    public final float width;
    public final WindowInsetsModifier alignment;
    public final Bounds2 layout;
    public final int flags;
    public final int mask;

    public ContentRenderer(Modifier modifier, ComposableBlock chartState, StyleSpec colors, StyleSpec border, ComposableLambda composableLambda, Function3 composableFunction3, float f, WindowInsetsModifier windowInsetsModifier, Bounds2 bounds2, int i, int i2) {
        this.modifier = modifier;
        this.shape = chartState;
        this.colors = colors;
        this.border = border;
        this.content = composableLambda;
        this.policy = composableFunction3;
        this.width = f;
        this.alignment = windowInsetsModifier;
        this.layout = bounds2;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before conversion, e.g. stored flags 6 become 7. The mask is passed
        // on without that bit.
        int changed = RecomposeFlags.updateChangedFlags(this.flags | 1);
        int changedDefaults = RecomposeFlags.updateChangedFlags(this.mask);
        SearchBarComponents.searchBar(this.modifier, this.shape, this.colors, this.border, this.content, this.policy, this.width, this.alignment, this.layout, composer, changed, changedDefaults);
        return Unit.INSTANCE;
    }
}
