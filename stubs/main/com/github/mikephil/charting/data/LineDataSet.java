// Stand-in for MPAndroidChart's LineDataSet: the entries of one line, their bounds and how the line
// is drawn. The fields are public because the app's chart binder sets them directly.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /** The axis the set is read against: 1 is the left axis, as the binder sets it. */
    public static final int AXIS_LEFT = 1;

    public List<Entry> entries;
    public String label;
    public ArrayList<Integer> colors = new ArrayList<>();
    public ArrayList<Integer> valueColors = new ArrayList<>();
    public ArrayList<Integer> circleColors = new ArrayList<>();
    public int axisDependency = AXIS_LEFT;
    public int form;
    public float formSize;
    public float formLineWidth;
    public boolean visible = true;
    public boolean highlightEnabled = true;
    public int highlightColor;
    public float highlightLineWidth;
    public boolean drawVerticalHighlight = true;
    public boolean drawHorizontalHighlight = true;
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public Object iconOffset;
    public float valueTextSize;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public int circleHoleColor;
    public float circleRadius;
    public float circleHoleRadius;
    public Mode mode = Mode.LINEAR;
    public float cubicIntensity = 0.2f;
    public float lineWidth = 1f;
    public float xMin;
    public float xMax;
    public float yMin;
    public float yMax;

    /** An empty set, filled field by field (the binder's way). */
    public LineDataSet() {
    }

    public LineDataSet(List<Entry> values, String label) {
        this.entries = values;
        this.label = label;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry entry : values) {
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }

    public List<Entry> getValues() { return entries; }
    public String getLabel() { return label; }
    public int getColor() { return colors.isEmpty() ? 0 : colors.get(0); }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    public float getCubicIntensity() { return cubicIntensity; }
    public void setCubicIntensity(float intensity) { cubicIntensity = intensity; }
    public float getLineWidth() { return lineWidth; }
    public void setLineWidth(float width) { lineWidth = width; }
}
