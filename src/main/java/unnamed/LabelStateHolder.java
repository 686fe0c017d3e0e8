/*
 * Draws a fixed label string as text when invoked as scoped content with a scope, composer and
 * flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A menu's content that only shows its label (kind 4). */
public final class LabelStateHolder implements Function3 {
    public final String label;
    public final byte kind;

    public LabelStateHolder(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Neither the scope nor the changed flags are consulted, so the label is emitted each
        // call.
        TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
