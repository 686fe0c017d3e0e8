/*
 * Draws one of three button labels, chosen by kind, as a composable lambda. It first asks the
 * composer whether this call must run and skips to the group's end if it need not. Otherwise it
 * renders the string resource for its kind.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Composable button labels shared as singletons, by kind: 9 closes the QR guide, 10 starts the scan, 11
 * closes its camera permission dialog. */
public final class ChartLambda implements Function3 {
    public final byte kind;

    public ChartLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rowScope, Object composerArg, Object changedFlags) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedFlags;
        // Bit 0 of the flags, and whether bits 0 and 4 together read exactly 16, go to
        // shouldExecute. For example, flags 16 give the arguments (0, false).
        if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 9:
                TextComposables.text(StringResources.stringResource(R.string.button_close, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                break;
            case 10:
                TextComposables.text(StringResources.stringResource(R.string.scan, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                break;
            case 11:
                TextComposables.text(StringResources.stringResource(R.string.dialog_button_ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                break;
            default:
                // Any kind other than 9, 10 or 11 throws here instead of drawing nothing.
                throw new IllegalStateException("Unknown label " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
