// Stand-in for MPAndroidChart's IMarker: what a chart shows over the point the user picks. This
// chart draws nothing and takes no touches, so it only keeps its marker.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;

public interface IMarker {
    void refreshContent(Entry entry);
}
