/*
 * Configures a LineChart from temperature samples when invoked with the chart as its single
 * argument. Empty input is reported through ErrorReporter and the chart is cleared. Otherwise,
 * samples accepted by a SampleFilter become entries whose x is the number of milliseconds since
 * the earliest accepted timestamp. One styled data set is placed on the chart, the x axis shows
 * times counted from that base, and the left axis range comes from the temperature and reading
 * limits. If the filter rejects every sample, the chart is cleared but nothing is reported.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.beltetec.ioliving.instant.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TemperatureChartBinder implements Function1 {
    public final List samples;
    public final Context context;
    public final String signalId;
    /**
     * A value below 60 switches both the axis labels and the tap marker to HH:mm:ss; 60 or more
     * gives HH:mm.
     */
    public final int timeIntervalSeconds;
    /**
     * maxTemperature and minTemperature set the base left-axis bounds, rounded outward to
     * multiples of 10.
     */
    public final float maxTemperature;
    public final float minTemperature;
    /**
     * maxReading and minReading can widen the left axis beyond those bounds, adding a margin of
     * 10.
     */
    public final float maxReading;
    public final float minReading;

    public TemperatureChartBinder(List samples, Context context, String signalId, int timeIntervalSeconds,
            float maxTemperature, float minTemperature, float maxReading, float minReading) {
        this.samples = samples;
        this.context = context;
        this.signalId = signalId;
        this.timeIntervalSeconds = timeIntervalSeconds;
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
        this.maxReading = maxReading;
        this.minReading = minReading;
    }

    @Override
    public final Object invoke(Object obj0) {
        LineChart chart = (LineChart) obj0;
        Context context = this.context;
        if (samples.isEmpty()) {
            // A signalId that is not a number yields a null device id in the log entry.
            Long deviceId = StringsKt.toLongOrNull(signalId);
            ErrorReporter.logError(context, 2001, LogSource.DEVICE, deviceId, "temperature samples empty", null, 32);
            // clear the chart
            chart.data = null;
            chart.offsetsCalculated = false;
            chart.highlightedIndices = null;
            chart.touchListener.lastHighlighted = null;
            chart.invalidate();
            chart.invalidate();
            return Unit.INSTANCE;
        }
        // colorContentTextDark and colorContentText read the same resource. The first colors the
        // axis labels and the second colors the grid lines.
        int colorContentTextDark = context.getColor(R.color.text);
        int colorContentText = context.getColor(R.color.text);
        int dataSetColor = context.getColor(R.color.chart_line_color);
        int backgroundColor = context.getColor(R.color.chart_background_color);
        int lineColor = context.getColor(R.color.chart_line_color);
        chart.setBackgroundColor(backgroundColor);

        // Only samples that this filter accepts are plotted and used to find the time base.
        SampleFilter filter = new SampleFilter((byte) 27);
        Iterable filteredValues = CollectionsKt.filter(samples, filter);
        Iterator iterator = filteredValues.iterator();
        // If the filter accepted nothing, control skips this block and reaches the clearing code
        // at the end of the method.
        if (iterator.hasNext()) {
            // earliest timestamp is the base of the x axis
            long baseTimeMs = ((Sample) iterator.next()).timestamp;
            // A linear scan finds the minimum, so the input does not need to be sorted. For
            // example, timestamps 5000, 2000 and 8000 give a base of 2000.
            while (iterator.hasNext()) {
                long timestamp = ((Sample) iterator.next()).timestamp;
                if (baseTimeMs > timestamp) {
                    baseTimeMs = timestamp;
                }
            }

            // dataset
            int entriesCount = CollectionsKt.collectionSizeOrDefault(filteredValues, 10);
            // The real size is used when filter returned a collection, and 10 otherwise; it only
            // sets the initial capacity.
            ArrayList datasetSource = new ArrayList<>(entriesCount);
            for (Sample sample : (Iterable<Sample>) filteredValues) {
                // x is the offset in milliseconds from the base, converted to float. With a base
                // of 2000, a sample at 8000 lands at x = 6000.
                float sampleX = sample.timestamp - baseTimeMs;
                float sampleY = sample.value;
                Entry chartEntry = new Entry();
                chartEntry.data = null;
                chartEntry.y = sampleY;
                chartEntry.x = sampleX;
                datasetSource.add(chartEntry);
            }

            // Fields are set directly. Several of them, including colors, lineWidth, mode,
            // cubicIntensity and the highlight settings, are set again further down, and those
            // later values are the ones in effect.
            LineDataSet dataSet = new LineDataSet();
            dataSet.colors = null;
            dataSet.valueColors = null;
            dataSet.label = "DataSet";
            dataSet.axisDependency = 1;
            dataSet.highlightEnabled = true;
            dataSet.form = 3;
            dataSet.formSize = Float.NaN;
            dataSet.formLineWidth = Float.NaN;
            dataSet.drawValues = true;
            dataSet.drawIcons = true;
            dataSet.iconOffset = new IconOffset(0);
            dataSet.valueTextSize = 17.0F;
            dataSet.visible = true;
            dataSet.colors = new ArrayList<>();
            ArrayList valueColors = dataSet.valueColors = new ArrayList<>();
            dataSet.colors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            valueColors.add(Integer.valueOf(-16777216));
            dataSet.label = "";
            // -3.4028235E38F is -Float.MAX_VALUE. Starting each max at the lowest float and each
            // min at the highest float lets the first entry replace both.
            dataSet.yMax = -3.4028235E38F;
            dataSet.yMin = Float.MAX_VALUE;
            dataSet.xMax = -3.4028235E38F;
            dataSet.xMin = Float.MAX_VALUE;
            dataSet.entries = datasetSource;
            // The loop skips null entries. For example, entries (0, 20.5) and (6000, 18) give xMin
            // 0, xMax 6000, yMin 18 and yMax 20.5.
            if (!datasetSource.isEmpty()) {
                dataSet.yMax = -3.4028235E38F;
                dataSet.yMin = Float.MAX_VALUE;
                dataSet.xMax = -3.4028235E38F;
                dataSet.xMin = Float.MAX_VALUE;
                int size = datasetSource.size();
                int index = 0;
                while (index < size) {
                    Object item = datasetSource.get(index);
                    index++;
                    Entry entry = (Entry) item;
                    if (entry == null) {
                        continue;
                    }
                    float entryX = entry.x;
                    if (entryX < dataSet.xMin) {
                        dataSet.xMin = entryX;
                    }
                    if (entryX > dataSet.xMax) {
                        dataSet.xMax = entryX;
                    }
                    float entryY = entry.y;
                    if (entryY < dataSet.yMin) {
                        dataSet.yMin = entryY;
                    }
                    if (entryY > dataSet.yMax) {
                        dataSet.yMax = entryY;
                    }
                }
            }
            dataSet.highlightColor = Color.rgb(255, 187, 115);
            dataSet.drawVerticalHighlight = true;
            dataSet.drawHorizontalHighlight = true;
            dataSet.highlightLineWidth = 0.5F;
            dataSet.highlightLineWidth = DisplayUnits.dpToPx(0.5F);
            Color.rgb(140, 234, 255);
            dataSet.lineWidth = 2.5F;
            dataSet.mode = LineDataSet.Mode.LINEAR;
            dataSet.circleColors = null;
            dataSet.circleHoleColor = -1;
            dataSet.circleRadius = 8.0F;
            dataSet.circleHoleRadius = 4.0F;
            dataSet.cubicIntensity = 0.2F;
            dataSet.drawCircles = true;
            dataSet.drawCircleHole = true;
            ArrayList circleColors = new ArrayList<>();
            dataSet.circleColors = circleColors;
            circleColors.clear();
            circleColors.add(Integer.valueOf(Color.rgb(140, 234, 255)));
            // Clearing removes the light blue added earlier, leaving dataSetColor from resources
            // as the only line color.
            ArrayList colors = dataSet.colors;
            if (colors == null) {
                colors = new ArrayList<>();
                dataSet.colors = colors;
            }
            colors.clear();
            dataSet.colors.add(Integer.valueOf(dataSetColor));
            // Final style: no value labels and no circles, a gentle cubic curve, a 2 dp line, and
            // a 0.8 dp highlight cross in the line color.
            dataSet.drawValues = false;
            dataSet.drawCircles = false;
            dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER;
            dataSet.cubicIntensity = 0.05F;
            dataSet.lineWidth = DisplayUnits.dpToPx(2.0F);
            dataSet.highlightEnabled = true;
            dataSet.drawVerticalHighlight = true;
            dataSet.drawHorizontalHighlight = true;
            dataSet.highlightColor = lineColor;
            dataSet.highlightLineWidth = DisplayUnits.dpToPx(0.8F);

            // The LineData bounds also start at the extremes; recalculateBounds fills them from
            // the single data set before the chart receives it.
            LineDataSet[] dataSets = {dataSet};
            LineData lineData = new LineData();
            lineData.yMax = -3.4028235E38F;
            lineData.yMin = Float.MAX_VALUE;
            lineData.xMax = -3.4028235E38F;
            lineData.xMin = Float.MAX_VALUE;
            lineData.leftAxisMax = -3.4028235E38F;
            lineData.leftAxisMin = Float.MAX_VALUE;
            lineData.rightAxisMax = -3.4028235E38F;
            lineData.rightAxisMin = Float.MAX_VALUE;
            ArrayList dataSetList = new ArrayList<>();
            dataSetList.add(dataSets[0]);
            lineData.dataSets = dataSetList;
            lineData.recalculateBounds();
            chart.setData(lineData);

            XAxis chartXAxis = chart.getXAxis();
            chartXAxis.position = XAxis.XAxisPosition.BOTTOM;
            int timeIntervalSeconds = this.timeIntervalSeconds;
            // The formatter receives baseTimeMs, the point that every x offset is measured from.
            // An interval of 30 gives labels with seconds; an interval of 60 gives HH:mm.
            chartXAxis.valueFormatter = timeIntervalSeconds < 60
                    ? new TimeLabelFormatter("HH:mm:ss", baseTimeMs)
                    : new TimeLabelFormatter("HH:mm", baseTimeMs);
            chartXAxis.granularity = 1.0F;
            chartXAxis.granularityEnabled = true;
            chartXAxis.labelCount = 6;
            chartXAxis.textColor = colorContentTextDark;
            chartXAxis.drawGridLines = false;

            YAxis leftAxis = chart.getAxisLeft();

            // The temperature limits round outward to tens. For example, a max of 23 gives 30 and
            // a min of -7 gives -10.
            double axisMaxGranularity = Math.ceil(maxTemperature / 10.0) * 10.0;
            double axisMinGranularity = Math.floor(minTemperature / 10.0) * 10.0;
            float maxReading = this.maxReading;
            float axisMax;
            // A reading under 150 may raise the max to the reading plus 10, rounded up to tens.
            // maxTemperature 23 and maxReading 27 give max(30, 40) = 40. At 150 or above, the
            // reading is ignored.
            if (maxReading < 150.0F) {
                axisMax = Math.max((float) axisMaxGranularity, (float) (Math.ceil((maxReading + 10.0F) / 10.0) * 10.0));
            } else {
                axisMax = (float) axisMaxGranularity;
            }
            leftAxis.hasCustomMaximum = true;
            leftAxis.maximum = axisMax;
            // range is recomputed as the distance between maximum and minimum each time either one
            // is set. At this point minimum still holds its earlier value, until the next step
            // replaces it.
            leftAxis.range = Math.abs(axisMax - leftAxis.minimum);
            float minReading = this.minReading;
            float axisMin;
            // This is the mirror of the max rule: a reading above -35 may lower the min to the
            // reading minus 10, rounded down. minTemperature -7 and minReading 2 give min(-10,
            // -10) = -10.
            if (minReading > -35.0F) {
                axisMin = Math.min((float) axisMinGranularity, (float) (Math.floor((minReading - 10.0F) / 10.0) * 10.0));
            } else {
                axisMin = (float) axisMinGranularity;
            }
            leftAxis.hasCustomMinimum = true;
            leftAxis.minimum = axisMin;
            leftAxis.range = Math.abs(leftAxis.maximum - axisMin);

            // widen an empty or inverted range by one on each side
            float currentMin = leftAxis.minimum;
            float currentMax = leftAxis.maximum;
            // For example, if both bounds are 20, they become 19 and 21, with a range of 2.
            if (currentMin >= currentMax) {
                float loweredMin = currentMin - 1.0F;
                leftAxis.hasCustomMinimum = true;
                leftAxis.minimum = loweredMin;
                leftAxis.range = Math.abs(currentMax - loweredMin);
                float raisedMax = leftAxis.maximum + 1.0F;
                leftAxis.hasCustomMaximum = true;
                leftAxis.maximum = raisedMax;
                leftAxis.range = Math.abs(raisedMax - leftAxis.minimum);
            }

            // Left-axis steps are at least 5 apart, and any limit lines already on the axis are
            // removed.
            leftAxis.granularity = 5.0F;
            leftAxis.granularityEnabled = true;
            leftAxis.textColor = colorContentTextDark;
            leftAxis.drawGridLines = true;
            leftAxis.gridColor = colorContentText;
            leftAxis.limitLines.clear();

            // The tap marker uses the same seconds-or-minutes choice as the x-axis labels,
            // formatted in the default locale.
            String dateFormat2 = timeIntervalSeconds < 60 ? "HH:mm:ss" : "HH:mm";
            Locale locale = Locale.getDefault();
            SimpleDateFormat timeFormat = new SimpleDateFormat(dateFormat2, locale);

            // With this marker set, both taps and drags highlight entries and show it.
            chart.setMarker(new TimeMarker(context, timeFormat, baseTimeMs));
            chart.setDrawMarkers(true);
            chart.setHighlightPerTapEnabled(true);
            chart.setHighlightPerDragEnabled(true);

            ((LineData) chart.getData()).recalculateBounds();
            chart.notifyDataChanged();
            chart.invalidate();
            return Unit.INSTANCE;
        }
        // This is reached when filtering left nothing. It clears the chart as the empty case does,
        // but logs no error and invalidates only once.
        chart.data = null;
        chart.offsetsCalculated = false;
        chart.highlightedIndices = null;
        chart.touchListener.lastHighlighted = null;
        chart.invalidate();
        return Unit.INSTANCE;
    }
}
