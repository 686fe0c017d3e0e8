/*
 * Holds a chart axis's range, label values and display settings. normalizeRange sets min, max and
 * span from data bounds while honouring fixed ends. longestLabel finds the widest formatted label,
 * building a default decimal formatter when needed and caching it in formatter.
 */
package unnamed;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class ChartAxis extends ChartBase {
    public float max = 0;
    public float min = 0;
    public float span = 0;
    public boolean inverted = false;
    public boolean visible = true;
    public float[] values = new float[0];
    public int labelCount;
    public boolean fixedMax = false;
    public boolean fixedMin = false;
    public byte labelSize = 6;
    public float scale = 1.0f;
    public LabelFormatter formatter;
    public int lineColor = Color.GRAY;
    public int decimalPlaces;

    public final ArrayList entries;

    public ChartAxis() {
        this.padding = DisplayUnits.dpToPx(10.0f);
        this.minSize = DisplayUnits.dpToPx(5.0f);
        this.maxSize = DisplayUnits.dpToPx(5.0f);
        this.entries = new ArrayList();
    }

    /**
     * When fixedMin or fixedMax is set, that end keeps its current value and the matching input is
     * ignored; span is always the absolute distance between the stored ends.
     */
    public void normalizeRange(float minInput, float maxInput) {
        float min2, max2;
        if (this.fixedMin) {
            min2 = this.min;
        } else {
            min2 = minInput - 0;
        }

        if (this.fixedMax) {
            max2 = this.max;
        } else {
            max2 = maxInput + 0;
        }

        // Avoid an empty range
        if (Math.abs(max2 - min2) == 0.0f) {
            // For example, min and max both 5 widen to 4 and 6, giving a span of 2.
            max2 = max2 + 1;
            min2 = min2 - 1;
        }

        this.min = min2;
        this.max = max2;
        this.span = Math.abs(max2 - min2);
    }

    public final String longestLabel() {
        String longestLabel = "";
        for (int i = 0; i < this.values.length; i++) {
            String label;
            if (i < 0 || i >= this.values.length) {
                label = "";
            } else {
                LabelFormatter labelFormatter = this.formatter;
                // The formatter is rebuilt when absent or when it is a decimal formatter built for
                // a different decimalPlaces; any other formatter type is used as is.
                if (labelFormatter == null ||
                        ((labelFormatter instanceof DecimalLabelFormatter) &&
                                ((DecimalLabelFormatter) labelFormatter).b != this.decimalPlaces)) {
                    int places = this.decimalPlaces;
                    DecimalLabelFormatter newLabelFormatter = new DecimalLabelFormatter();
                    labelFormatter = newLabelFormatter;
                    newLabelFormatter.b = places;
                    StringBuffer patternBuf = new StringBuffer();
                    for (int j = 0; j < places; j++) {
                        if (j == 0) {
                            patternBuf.append(".");
                        }
                        patternBuf.append("0");
                    }
                    // For decimalPlaces 2 the pattern is ###,###,###,##0.00; for 0 no decimal
                    // point is added.
                    newLabelFormatter.a = new DecimalFormat("###,###,###,##0" + patternBuf.toString());
                    this.formatter = labelFormatter;
                }
                label = labelFormatter.a(this.values[i]);
            }
            // The strict comparison keeps the first label when several share the longest length.
            if (label != null && longestLabel.length() < label.length()) {
                longestLabel = label;
            }
        }
        return longestLabel;
    }
}
