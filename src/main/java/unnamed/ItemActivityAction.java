package unnamed;

import com.beltetec.ioliving.ui.TemperatureChartActivityCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The chart's cancel button (kind 4): the screen closes and nothing is sent for the logger. */
public final class ItemActivityAction implements Function0 {
    public final LoggerItem entry;
    public final TemperatureChartActivityCompose activity;
    public final byte kind;

    public ItemActivityAction(LoggerItem entry, TemperatureChartActivityCompose activity, byte kind) {
        this.entry = entry;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
