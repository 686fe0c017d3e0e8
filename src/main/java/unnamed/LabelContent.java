/*
 * Draws a fixed label string as text whenever Compose invokes it with a composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A menu item's text (kind 20). */
public final class LabelContent implements Function2 {
    public final String label;
    public final byte kind;

    public LabelContent(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed flags are not checked, so the text is emitted on every call.
        TextComposables.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, true, 0, 1, null, (Composer) composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
