package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The chart's marker over a picked point: its time (x is milliseconds after baseTimeMs, in the axis's
 * pattern) and its temperature, e.g. "14:05  21.5 °C".
 */
public final class TimeMarker extends TextView implements IMarker {
    public final SimpleDateFormat timeFormat;
    public final long baseTimeMs;

    public TimeMarker(Context context, SimpleDateFormat timeFormat, long baseTimeMs) {
        super(context);
        this.timeFormat = timeFormat;
        this.baseTimeMs = baseTimeMs;
    }

    @Override
    public void refreshContent(Entry entry) {
        String time = timeFormat.format(new Date(baseTimeMs + (long) entry.x));
        setText(time + "  " + String.format("%.1f \u00b0C", entry.y));
    }
}
