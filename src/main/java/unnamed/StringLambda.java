/*
 * One class serves two roles, chosen at construction. The two-argument constructor leaves changed
 * at 0, and only kind 16 reads changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Bluetooth recovery's progress dialog, chosen by kind: 15 its content, the text; 16 composes
 * the dialog again with its text when it is invalidated.
 */
public final class StringLambda implements Function2 {
    public final String text;
    public final int changed;
    public final byte kind;

    public StringLambda(String text, byte kind) {
        this(text, 0, kind);
    }

    public StringLambda(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only kind 15 reads the incoming flags and may skip drawing; every other kind ignores
        // them and draws through showText with the stored flags, lowest bit set.
        if (kind == 15) {
            int flags = (Integer) changedArg;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            BluetoothDialogs.showText(text, composer, RecomposeFlags.updateChangedFlags(changed | 1));
        }
        return Unit.INSTANCE;
    }
}
