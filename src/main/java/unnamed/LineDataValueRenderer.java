/*
 * Draws text labels above the points of each line data set in a temperature chart. It works only
 * when the data's entry count is below the maximum visible count times the viewport's X phase. For
 * each visible set with values or icons enabled, it asks bufferHelper for the visible entry range
 * and fills the transformer's buffer with x/y pairs. It then maps those pairs to pixels through
 * three matrices and draws formatted text for points inside the content rectangle. The
 * transformer's buffer and a pooled PointOffset are reused across calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class LineDataValueRenderer extends ChartRenderer {
    public ArgumentList bufferHelper;
    public Path mFillPath;
    public WeakReference mBitmapRef;
    public Bitmap.Config mBitmapConfig;
    public TemperatureChartView mChart;
    public Path mDrawPath;
    public Canvas mDrawingCache;
    public HashMap draw;
    public float[] lineBuffer;
    public float[] mLineValuesToPixelMatrixBuffer;
    public Paint mPaintInner;

    public LineDataValueRenderer(ChartViewport animator) {
        super(animator);
    }

    @Override
    public final void drawValues(Canvas canvas) {
        AnimationPhase animationPhase = this.viewPortHandler;
        Paint gridPaint = this.renderPaint;
        ArgumentList bufferHelper = this.bufferHelper;
        TemperatureChartView chart = this.mChart;
        float entryCount = chart.getData().getEntryCount();
        float maxVisibleCount = chart.getMaxVisibleCount();
        ChartViewport chartViewport = (ChartViewport) this.animator;
        // For example, with a max visible count of 100 and phase 1.0, 80 entries get labels and
        // 120 get none.
        if (entryCount < maxVisibleCount * chartViewport.mPhaseX) {
            ArrayList dataSets = chart.getLineData().dataSets;
            for (int i = 0; i < dataSets.size(); i++) {
                LineSeries dataSet = (LineSeries) dataSets.get(i);
                if (dataSet.visible && (dataSet.drawValues || dataSet.drawIcons) && dataSet.entries.size() >= 1) {
                    gridPaint.setTypeface(null);
                    gridPaint.setTextSize(dataSet.valueTextSize);
                    FileStore transformer = chart.getTransformer(dataSet.axisDependency);
                    // Lifts the label above the point by 1.75 times the circle radius. A radius of
                    // 4 gives 7 pixels, which becomes 3 after integer halving when no hole is
                    // drawn.
                    int ModelProvider = (int) (dataSet.circleRadius * 1.75f);
                    if (!dataSet.drawCircleHole) {
                        ModelProvider /= 2;
                    }
                    // Must run before min and max are read, because it sets the visible range for
                    // this chart and set.
                    bufferHelper.prepare(chart, dataSet);
                    animationPhase.getClass();
                    int min = bufferHelper.min;
                    // Two floats per entry in the inclusive range: min 10 and max 14 give 5 points
                    // and 10 slots.
                    int size = ((int) ((bufferHelper.max - min) * 1.0f) + 1) * 2;
                    float[] buffer = (float[]) transformer.buffer;
                    // The buffer is replaced only when its length differs, so a same-sized buffer
                    // is reused across sets and redraws.
                    if (buffer.length != size) {
                        buffer = new float[size];
                        transformer.buffer = buffer;
                    }
                    for (int i10 = 0; i10 < size; i10 += 2) {
                        ChartEntry entryForIndex = dataSet.getEntryForIndex(i10 / 2 + min);
                        // An index with no entry becomes (0, 0) instead of being skipped, so each
                        // pair stays at position index times 2.
                        if (entryForIndex != null) {
                            buffer[i10] = entryForIndex.x;
                            buffer[i10 + 1] = entryForIndex.y * 1.0f;
                        } else {
                            buffer[i10] = 0.0f;
                            buffer[i10 + 1] = 0.0f;
                        }
                    }
                    Matrix matrix = (Matrix) transformer.tempMatrix;
                    // Applies value-to-pixel, then the viewport's value matrix, then the offset
                    // matrix. postConcat applies each after the one before, so this order decides
                    // the final pixel positions.
                    matrix.set((Matrix) transformer.valueToPixel);
                    matrix.postConcat(((ChartViewport) transformer.animatorRef).valueMatrix);
                    matrix.postConcat((Matrix) transformer.offsetMatrix);
                    matrix.mapPoints(buffer);
                    ValueLabelFormatter formatter = dataSet.formatter;
                    if (formatter == null) {
                        formatter = Dimens.DEFAULT_FORMATTER;
                    }
                    PointOffset valueOffset = dataSet.valueOffset;
                    // A pooled instance, filled from valueOffset, snapped by Dimens.snap and
                    // returned to the pool after the loop.
                    PointOffset iconsOffset = (PointOffset) PointOffset.POOL.obtain();
                    float offsetX = iconsOffset.x = valueOffset.x;
                    iconsOffset.y = valueOffset.y;
                    iconsOffset.x = Dimens.snap(offsetX);
                    iconsOffset.y = Dimens.snap(iconsOffset.y);
                    for (int i4 = 0; i4 < buffer.length; i4 += 2) {
                        float f2 = buffer[i4];
                        float f3 = buffer[i4 + 1];
                        // The first point that fails isInBoundsStart ends the loop for the whole
                        // set. A point that fails isInBoundsEnd is only skipped.
                        if (!chartViewport.isInBoundsStart(f2)) {
                            break;
                        }
                        if (chartViewport.isInBoundsEnd(f2)) {
                            RectF rectF = chartViewport.contentRect;
                            // The bottom check cuts y to two decimals, for example 123.456 becomes
                            // 123.45, before comparing it with the rectangle's bottom.
                            if (rectF.top <= f3 && rectF.bottom >= (int) (f3 * 100.0f) / 100.0f) {
                                int index = i4 / 2;
                                // The pair index i4/2 plus bufferHelper.min gives back the entry
                                // index that was used to fill that pair.
                                ChartEntry entryForIndex2 = dataSet.getEntryForIndex(bufferHelper.min + index);
                                if (dataSet.drawValues) {
                                    String formattedValue = formatter.getFormattedValue(entryForIndex2.y);
                                    ArrayList colors = dataSet.colors;
                                    // Colors cycle by point index: with 3 colors, the point at
                                    // index 4 uses color 1. An empty color list makes the modulo
                                    // throw an ArithmeticException.
                                    gridPaint.setColor(((Integer) colors.get(index % colors.size())).intValue());
                                    // The text is drawn at the point's y minus the computed lift,
                                    // so the label sits above the point.
                                    canvas.drawText(formattedValue, f2, f3 - ModelProvider, gridPaint);
                                }
                                entryForIndex2.getClass();
                            }
                        }
                    }
                    PointOffset.POOL.recycle(iconsOffset);
                }
            }
        }
    }
}
