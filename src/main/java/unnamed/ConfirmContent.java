/*
 * Renders the inside of the save button, showing an 18-by-18 progress spinner or the Save label
 * depending on the flag fixed at construction.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The save button's content: a spinner while the event is being saved, the Save label otherwise. */
public final class ConfirmContent implements Function3 {
    public final boolean isSubmitting;

    public ConfirmContent(boolean isSubmitting) {
        this.isSubmitting = isSubmitting;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body is skipped only when (changed & 0x11) equals 16, and skipToGroupEnd then keeps
        // the earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            if (this.isSubmitting) {
                // The two branches use different group keys, so flipping isSubmitting replaces one
                // content with the other.
                composer.startReplaceGroup(-1430931350);
                ProgressIndicators.circular(SizeModifiers.size(ModifierCompanion.INSTANCE, 18.0F, 18.0F), LongValue.neutralColor, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
            } else {
                composer.startReplaceGroup(-1430669181);
                TextComposables.text(StringResources.stringResource(R.string.button_save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            // Closes whichever of the two groups was started above.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
