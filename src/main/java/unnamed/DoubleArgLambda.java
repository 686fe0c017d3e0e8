/*
 * Recomposition callback that calls AppComposables.valueRow again with its captured height,
 * padding and modifier, using changed flags derived from 1.
 */
package unnamed;

import kotlin.Unit;

public final class DoubleArgLambda implements ComposableLambda {
    public final double height;
    public final byte padding;
    public final Modifier modifier;

    public DoubleArgLambda(double d, int i, Modifier modifier, int i2) {
        this.height = d;
        // The int is narrowed to a byte, so values above 127 wrap, e.g. 300 becomes 44. The
        // constructor's last int is not stored.
        this.padding = (byte) i;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeFlags.updateChangedFlags(1);
        AppComposables.valueRow(this.height, this.padding, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
