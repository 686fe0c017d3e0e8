/*
 * Draws, inside one restart group, the permission message followed by rh6.a given onDismiss and a
 * remembered lambda; when the composer skips, neither is drawn.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.jvm.functions.Function0;

/** The QR guide's dialog when the camera permission was refused: why it is needed, and OK to close it. */
public abstract class ho6 {
    public static final void c(Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1425118592);
        // Runs when onDismiss is a new instance or the low two bits of changed are not 2;
        // otherwise the group is skipped.
        if (composer.shouldExecute(changed & 1, composer.changedInstance(onDismiss) || (changed & 3) != 2)) {
            TextComposables.text(StringResources.stringResource(R.string.lbl_cameraperm_false, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262142);
            rh6.a(onDismiss, null, true, null, null, null, null, null, ComposableLambdas.rememberLambda(-1425118593, new ChartLambda((byte) 11), composer),
                    composer, 0, 506);
        } else {
            composer.skipToGroupEnd();
        }
        RequestTracker tracker = composer.endRestartGroup();
        // With a tracker, its listener is set to a RestartLambda carrying changed and onDismiss;
        // with null, nothing is registered.
        if (tracker != null) {
            tracker.listener = new RestartLambda((byte) 21, changed, onDismiss, null);
        }
    }
}
