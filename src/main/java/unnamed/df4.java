/*
 * Keeps a caption, its value and the changed flags, and on invoke calls drawLabeledValue again
 * with them and the given composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts a caption over its value with the same arguments. */
public final class df4 implements Function2 {
    public final int changed;
    public final String caption;
    public final String value;

    public df4(int changed, String caption, String value) {
        this.changed = changed;
        this.caption = caption;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The passed flags are ignored; the stored changed gets its lowest bit set, so 0 becomes
        // 1.
        ReadingComposables.drawLabeledValue(caption, value, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
