// Stand-in for MPAndroidChart's LineData: the data sets a line chart shows and their bounds, over
// all sets and per axis. The fields are public because the app's chart binder sets them directly.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    public List<LineDataSet> dataSets;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;
    public float leftAxisMin;
    public float leftAxisMax;
    public float rightAxisMin;
    public float rightAxisMax;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
        recalculateBounds();
    }

    public List<LineDataSet> getDataSets() { return dataSets; }

    /** Takes the bounds from the sets' own bounds; a set on another axis than the left one counts for the right. */
    public void recalculateBounds() {
        xMin = yMin = leftAxisMin = rightAxisMin = Float.MAX_VALUE;
        xMax = yMax = leftAxisMax = rightAxisMax = -Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            xMin = Math.min(xMin, set.xMin);
            xMax = Math.max(xMax, set.xMax);
            yMin = Math.min(yMin, set.yMin);
            yMax = Math.max(yMax, set.yMax);
            if (set.axisDependency == LineDataSet.AXIS_LEFT) {
                leftAxisMin = Math.min(leftAxisMin, set.yMin);
                leftAxisMax = Math.max(leftAxisMax, set.yMax);
            } else {
                rightAxisMin = Math.min(rightAxisMin, set.yMin);
                rightAxisMax = Math.max(rightAxisMax, set.yMax);
            }
        }
    }
}
