/*
 * Shows a message as a single text element inside a restart group. When the composer skips
 * execution, the caller's modifier is kept. Afterwards a LambdaDispatcher is built from the same
 * message, flags and modifier and set on the returned RequestTracker.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class MessageBanner {
    public static final long bannerPadding = DimensionUnits.sp(20);

    public static final void showBanner(String message, Modifier modifier, Composer composer, int changed) {
        if (message == null) {
            throw new NullPointerException();
        }
        composer.startRestartGroup(1999883962);
        // The caller's flags are merged with a constant and with 4 when composer.changed reports a
        // change for the message, or 2 when it does not.
        int dirty = changed | 432 | (composer.changed(message) ? 4 : 2);
        Modifier modifier2;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            modifier2 = ModifierCompanion.INSTANCE;
            // A title: bold, one line, as large as the banner allows; the stand-in keeps the text.
            long color = ((LongValue) composer.consume(ContentColorLocal.KEY)).value;
            TextComposables.text(message, modifier2, color, bannerPadding, FontWeight.Bold, 0L, null, bannerPadding, 0, false, 1, 0, null, composer, dirty & 14, 0, 0);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        RequestTracker s = composer.endRestartGroup();
        if (s != null) {
            s.listener = new LambdaDispatcher((byte) 0, changed, message, modifier2);
        }
    }
}
