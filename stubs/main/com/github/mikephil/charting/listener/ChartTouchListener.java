// Stand-in for MPAndroidChart's ChartTouchListener: only the last highlighted point, which the
// app's chart binder clears; this chart takes no touches.
package com.github.mikephil.charting.listener;

public class ChartTouchListener {
    public Object lastHighlighted;
}
