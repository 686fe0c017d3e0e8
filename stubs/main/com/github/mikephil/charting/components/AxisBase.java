// Stand-in for MPAndroidChart's AxisBase: range, label settings and limit lines of an axis.
// The fields are public because the app's chart binder sets them directly.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    public final List<LimitLine> limitLines = new ArrayList<>();
    public ValueFormatter valueFormatter;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int labelCount = 6;
    public float minimum;
    public float maximum;
    public boolean hasCustomMinimum;
    public boolean hasCustomMaximum;
    public float range;
    public boolean drawGridLines = true;
    public int gridColor;

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
    public float getGranularity() { return granularity; }
    /**
     * granularityEnabled stays as it was, whereas in MPAndroidChart setGranularity also turns it
     * on.
     */
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public int getLabelCount() { return labelCount; }
    /**
     * Any count is stored as given, whereas MPAndroidChart clamps the count to 2 through 25.
     */
    public void setLabelCount(int count) { labelCount = count; }
    public float getAxisMinimum() { return minimum; }
    public float getAxisMaximum() { return maximum; }

    public void setAxisMinimum(float min) {
        hasCustomMinimum = true;
        minimum = min;
        range = Math.abs(maximum - min);
    }

    public void setAxisMaximum(float max) {
        hasCustomMaximum = true;
        maximum = max;
        range = Math.abs(max - minimum);
    }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void addLimitLine(LimitLine line) { limitLines.add(line); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }
}
