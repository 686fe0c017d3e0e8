package unnamed;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;

import kotlin.jvm.functions.Function1;

/** Makes the chart screen's chart view (kind 28), once; TemperatureChartBinder fills it. */
public final class ChartFunction implements Function1 {
    public final byte kind;

    public ChartFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return new LineChart((Context) context);
    }
}
