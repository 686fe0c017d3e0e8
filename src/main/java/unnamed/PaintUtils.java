/*
 * Helpers between a paint wrapper and android.graphics.Paint, plus a composable that provides a
 * content color and a merged text style to the content it wraps.
 */
package unnamed;

import android.graphics.Paint;
import kotlin.jvm.internal.Reflection;

public abstract class PaintUtils {

    public static final PaintHolder createAndroidPaint() {
        // Flag 7 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG | DITHER_FLAG (1 + 2 + 4).
        return new PaintHolder(new android.graphics.Paint(7));
    }

    public static final void ContentWithColor(final long color, final TextStyleSpec textStyle, final ComposableContent content, Composer composer, final int n) {
        composer.startRestartGroup(-684938728);
        int n3;
        // Each parameter has a two-bit slot in n (color 0x6, textStyle 0x30, content 0x180); when
        // the caller left a slot at 0 the composer is asked and the slot is set to the "changed"
        // value (4, 32, 256) or the "same" value (2, 16, 128).
        if ((n & 0x6) == 0x0) {
            n3 = (composer.changedLong(color) ? 4 : 2);
            n3 |= n;
        }
        else {
            n3 = n;
        }
        if ((n & 0x30) == 0x0) {
            n3 |= (composer.changed(textStyle) ? 32 : 16);
        }
        if ((n & 0x180) == 0x0) {
            n3 |= (composer.changedInstance(content) ? 256 : 128);
        }
        // Work is skipped only when all three slots read "same" and bit 0 is clear. For example,
        // n3 = 0x92 skips, while 0x94 (color changed) gives 0x90 under mask 0x93 and runs.
        if (composer.shouldExecute(n3 & 0x1, (n3 & 0x93) != 0x92)) {
            // The provided style is the one currently read from the composer merged with
            // textStyle, so the wrapped content sees both the color and the combined style.
            LocalProviders.provideValues(new ProvidedLocalValue[]{ContentColorLocals.localContentColor.provides(new ColorValue(color)), TextStyleLocals.localTextStyle.provides(((TextStyleSpec)composer.consume(TextStyleLocals.localTextStyle)).merge(textStyle))}, content, composer, (n3 >> 3 & 0x70) | 0x8);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope s = composer.endRestartGroup();
        if (s != null) {
            // The restart block keeps the original arguments so the composer can rerun just this
            // group.
            s.updateBlock = new ContentWithColorRestart(color, textStyle, content, n);
        }
    }

    /**
     * A non-null holder yields its wrapped paint; on null it builds the message and reports it
     * through ComposeErrors.throwUnsupported.
     */
    public static final Paint unwrapNativePaint(final PaintHolder paintHolder) {
        if (paintHolder != null) {
            return (Paint) paintHolder.paint;
        }
        final StringBuilder sb = new StringBuilder("Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received ");
        sb.append(paintHolder == null ? "null" : Reflection.getOrCreateKotlinClass(paintHolder.getClass()).getQualifiedName());
        ComposeErrors.throwUnsupported(sb.toString());
        return (Paint) paintHolder.paint;
    }
}
