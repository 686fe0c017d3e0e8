/*
 * Draws the body of a Compose card for one blast chilling event, as a two-argument function taking
 * the composer and its change flags. It emits texts from top to bottom: an optional category, the
 * food name, an optional chiller name, the latest temperature, optional elapsed and relative
 * times, and a status label. The caller supplies now, so the elapsed time changes only when the
 * card is recomposed with a new value.
 */
package unnamed;

import android.text.format.DateUtils;
import com.beltetec.ioliving.instant.R;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The card of a blast chilling event in progress: its category and food, its chiller when the list
 * has several, its latest temperature, how long it has run and when it last changed, and its status.
 */
public final class BlastChillingRecordContent implements Function2 {
    public final BlastChillingRecord record;
    public final String relativeTime;
    public final boolean showDeviceName;
    public final String category;
    public final String productName;
    public final long now;

    public BlastChillingRecordContent(BlastChillingRecord record, String relativeTime, boolean showDeviceName, String category,
            String productName, long now) {
        this.record = record;
        this.relativeTime = relativeTime;
        this.showDeviceName = showDeviceName;
        this.category = category;
        this.productName = productName;
        this.now = now;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer reports that nothing has changed, the body skips to its group end and
        // nothing is emitted.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // One theme-adapted muted colour, reused for the category and both time texts.
        long grey = ThemeColors.adapt(ColorInterpolator.fromArgb(4285164138L), composer);
        // Each optional text sits in its own replace group, closed by endGroup, so the items after
        // it keep their slots whether or not it is drawn.
        composer.startReplaceGroup(-1903540020);
        // A null or blank category, such as three spaces, draws nothing.
        if (category != null && !StringsKt.isBlank(category)) {
            TextComposables.text(category, null, grey, DimensionUnits.sp(14), FontWeight.Normal, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        }
        composer.endGroup(false);
        ReadingComposables.drawLabeledValue(StringResources.stringResource(R.string.blast_chilling_food_name, composer), productName, composer, 0);
        composer.startReplaceGroup(-1903531150);
        if (showDeviceName) {
            ReadingComposables.drawLabeledValue(StringResources.stringResource(R.string.device_name_textview, composer), record.deviceName, composer, 0);
        }
        composer.endGroup(false);
        // No reading yet (timestamp 0) shows "-".
        String temperature = record.timestamp <= 0 || Double.isNaN(record.temperature) ? "-"
                : String.format(Locale.getDefault(), "%.1f °C", record.temperature);
        // The reading is shown with one decimal in the default locale: 3.456 becomes 3.5 °C, or
        // 3,5 °C where a comma is the separator. NaN also falls back to "-".
        TextComposables.text(temperature, null, ThemeColors.adapt(ColorInterpolator.fromArgb(4282664004L), composer), DimensionUnits.sp(20), FontWeight.Bold, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245674);
        composer.startReplaceGroup(-1903520874);
        // Elapsed time needs a known start before now: a start of 1000 and a now of 1754 give 754
        // seconds, shown as 12:34.
        if (record.startTime > 0 && now > record.startTime) {
            TextComposables.text(DateUtils.formatElapsedTime(now - record.startTime), null, grey, DimensionUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        }
        if (relativeTime != null) {
            TextComposables.text(relativeTime, null, grey, DimensionUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        }
        composer.endGroup(false);
        // The label always reads the active status string; record.status is not looked at here.
        TextComposables.text(StringResources.stringResource(R.string.blast_chilling_status_active, composer), null,
                ColorAndTextUtils.getComposeColor(R.color.blast_chilling_status_foreground, composer), DimensionUnits.sp(11), FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        return Unit.INSTANCE;
    }
}
