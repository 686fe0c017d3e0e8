package unnamed;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The chart's time axis: an x value is milliseconds after the earliest sample (baseTimeMs), shown as
 * wall-clock time in the given pattern and the default locale. Fractions of a millisecond are dropped.
 */
public final class TimeLabelFormatter extends ValueFormatter {
    public final SimpleDateFormat dateFormat;
    public final long baseTimeMs;

    public TimeLabelFormatter(String pattern, long baseTimeMs) {
        this.dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        this.baseTimeMs = baseTimeMs;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return dateFormat.format(new Date(baseTimeMs + (long) value));
    }
}
