/*
 * Composable content for one limit badge. When the composer runs it, it shows the limit's box
 * icon, labelled with the localised limit name, followed by the limit as text with one decimal and
 * °C.
 */
package unnamed;

import com.beltetec.ioliving.instant.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A logger card's limit badge, picked by kind: 0 the high limit, 1 the low limit. The card shows
 * each only while the logger's limit differs from its default.
 */
public final class LoggerStatusIcon implements Function2 {
    public final LoggerItem loggerItem;
    public final byte kind;

    public LoggerStatusIcon(LoggerItem loggerItem, byte kind) {
        this.loggerItem = loggerItem;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute gets bit 0 of changed and whether its low two bits differ from 2; when it
        // declines, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Any kind other than 0 gives the low limit.
            boolean high = this.kind == 0;
            String label = StringResources.stringResource(high ? R.string.chart_text_high_limit : R.string.chart_text_low_limit, composer);
            float limit = high ? this.loggerItem.temperatureHighLimit : this.loggerItem.temperatureLowLimit;
            IconComposables.icon(PainterResources.load(high ? R.drawable.high_box : R.drawable.low_box, composer, 0), label, null, 0L,
                    composer, 0, 4);
            // Formatting uses the default locale, so a limit of -18.0 shows as "-18.0 °C".
            TextComposables.text(String.format("%.1f \u00b0C", limit), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
