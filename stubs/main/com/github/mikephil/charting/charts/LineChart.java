// Stand-in for MPAndroidChart's LineChart (not served here): a plain view that keeps the data,
// axes, legend, description and marker it is given and draws nothing. The fields the app's chart
// binder sets directly are public.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.listener.ChartTouchListener;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    public final ChartTouchListener touchListener = new ChartTouchListener();
    public LineData data;
    public boolean offsetsCalculated;
    public Object[] highlightedIndices;
    private IMarker marker;
    private boolean drawMarkers = true;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private boolean touchEnabled = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public LineData getData() { return data; }

    /**
     * This only stores the data. In MPAndroidChart, setData also clears the offsets-calculated
     * flag and calls notifyDataSetChanged.
     */
    public void setData(LineData data) {
        this.data = data;
    }

    /** Takes in changes made to the data after setData: its bounds are computed afresh. */
    public void notifyDataChanged() {
        if (data != null) {
            data.recalculateBounds();
        }
    }

    /**
     * offsetsCalculated and highlightedIndices are left unchanged here, whereas MPAndroidChart's
     * clear also resets them.
     */
    public void clear() {
        data = null;
        invalidate();
    }

    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setDrawMarkers(boolean enabled) { drawMarkers = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTap = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDrag = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
}
