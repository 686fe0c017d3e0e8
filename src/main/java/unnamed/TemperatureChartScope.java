/*
 * Stores every argument of one TemperatureChart call together with that call's changed flags, so
 * the call can be repeated later. invoke replays it with the stored values and whatever composer
 * it receives.
 */
package unnamed;

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the chart screen's chart with the arguments of its last call. */
public final class TemperatureChartScope implements Function2 {
    public final TemperatureChartActivityCompose activity;
    public final List measurements;
    public final float f;
    public final float f2;
    public final String channel;
    public final float f3;
    public final float f4;
    public final int color;
    /**
     * The flags of the first call, passed again on each replay.
     */
    public final int changed;

    public TemperatureChartScope(TemperatureChartActivityCompose activity, List measurements, float f, float f2, String channel, float f3, float f4, int color, int changed) {
        this.activity = activity;
        this.measurements = measurements;
        this.f = f;
        this.f2 = f2;
        this.channel = channel;
        this.f3 = f3;
        this.f4 = f4;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest flag bit before RecomposeFlags.updateChangedFlags recomputes
        // the flags. invoke's second argument is not read.
        activity.TemperatureChart(measurements, f, f2, channel, f3, f4, color, (Composer) composer, RecomposeFlags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
