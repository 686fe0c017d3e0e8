/*
 * Emits the Close button label as a composable lambda; kind is stored, but invoke draws the same
 * text for any kind.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Button contents of the app's composable singletons, picked by kind. 4: the blast chilling details' Close label. */
public final class ParamDispatcher implements Function3 {
    public final byte kind;

    public ParamDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The text is emitted only when the composer says this group must run; otherwise
        // skipToGroupEnd keeps what was drawn last time.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextComposables.text(StringResources.stringResource(R.string.button_close, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
