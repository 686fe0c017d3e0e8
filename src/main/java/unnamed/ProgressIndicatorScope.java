/*
 * Re-runs the chart activity's ProgressIndicator when its composition is invalidated, passing the
 * composer it is given and the changed bits it was created with, lowest bit set; the second
 * argument is ignored.
 */
package unnamed;

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the chart screen's upload progress dialog. */
public final class ProgressIndicatorScope implements Function2 {
    public final TemperatureChartActivityCompose activity;
    public final int changed;

    public ProgressIndicatorScope(TemperatureChartActivityCompose activity, int changed) {
        this.activity = activity;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        activity.ProgressIndicator(RecomposeFlags.updateChangedFlags(changed | 1), (Composer) composer);
        return Unit.INSTANCE;
    }
}
