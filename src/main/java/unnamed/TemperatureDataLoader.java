/*
 * Loads a window of temperature history that ends at the logger's stop time and publishes it to
 * the chart. The window length comes from the two arguments, weighted by 3600 and 60. It converts
 * the measurements into samples and, if any sample is infinite or NaN, shows a toast and keeps the
 * current state. Otherwise it moves the logger's start to the window start, saves the chart item
 * and stores the samples. Both paths clear the loading flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemperatureDataLoader implements Function2 {
    public final LoggerItem $loggerWithComments;
    public final long $startTime;
    public final Context $previewMode;
    public final String $result;
    public final TemperatureChartActivityCompose $chart;
    public final MutableState $fetchSettings$delegate;
    public final MutableState $isLoading$delegate;

    public TemperatureDataLoader(LoggerItem loggerItem, long j, Context context, String str, TemperatureChartActivityCompose temperatureChartActivityCompose, MutableState mutableBooleanState, MutableState mutableBooleanState2) {
        this.$loggerWithComments = loggerItem;
        this.$startTime = j;
        this.$previewMode = context;
        this.$result = str;
        this.$chart = temperatureChartActivityCompose;
        this.$fetchSettings$delegate = mutableBooleanState;
        this.$isLoading$delegate = mutableBooleanState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long hours = (Long) obj;
        long minutes = (Long) obj2;
        int i = TemperatureChartActivityCompose.NO_FLAGS;
        LoggerItem loggerItem = this.$loggerWithComments;
        // The window length in seconds: arguments 2 and 30 give 2 × 3600 + 30 × 60 = 9000.
        long m = minutes * 60L + hours * 3600L;
        // Clamps the window start so it never comes before $startTime. A stop time of 100000 with
        // a 9000 span gives 91000, unless $startTime is later.
        long max = Math.max(loggerItem.trackingStopped - m, this.$startTime);
        Context context = this.$previewMode;
        context.getClass();
        // The context must be an Activity; any other Context fails this cast with a
        // ClassCastException.
        Activity activity = (Activity) context;
        ArrayList convertHistory = ComposeViewUtils.convertHistory(activity, loggerItem.temperatureMeasurements, loggerItem.measurementInterval, max, loggerItem.trackingStopped, loggerItem.conversionId, loggerItem.lastMeasurementTimestamp);
        if (!convertHistory.isEmpty()) {
            int size = convertHistory.size();
            for (int i1 = 0; i1 < size; i1++) {
                // Rejects infinite and NaN samples
                if (!(Math.abs(((Sample) convertHistory.get(i1)).value) <= Float.MAX_VALUE)) {
                    // Shows $result as the message and leaves trackingStarted and the chart's
                    // stored samples unchanged.
                    PreferenceMigrator.showToast(activity, this.$result);
                    this.$isLoading$delegate.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            }
        }
        // Set only after every sample passed the check. It is saved through the view model before
        // the new list is published to the state.
        loggerItem.trackingStarted = max;
        this.$chart.getViewModel().saveChartItem();
        this.$fetchSettings$delegate.setValue(convertHistory);
        this.$isLoading$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
