/*
 * Static pass-throughs to platform methods added in API level 34, covering fling velocities,
 * device contexts, text range lookup, line height and accessibility data, so callers must check
 * the SDK level before using them. getRangeForRect also picks the segment finder that the platform
 * call needs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

public abstract class CompatApi {

    /**
     * The three ints reach the platform in its order of input device id, axis and source, whatever
     * the parameter names say.
     */
    public static int getScaledMaximumFlingVelocity(ViewConfiguration viewConfiguration, int displayId,
    int window, int owner) {

        return viewConfiguration.getScaledMaximumFlingVelocity(displayId, window, owner);
    }

    /**
     * Same argument order as the maximum-velocity wrapper: input device id, axis, source.
     */
    public static int getScaledMinimumFlingVelocity(ViewConfiguration paramViewConfiguration,
            int paramInt1, int paramInt2, int paramInt3) {
        return paramViewConfiguration.getScaledMinimumFlingVelocity(paramInt1, paramInt2, paramInt3);
    }

    /**
     * Returns a new Context tied to the given device id.
     */
    public static Context createForDevice(Context parentWallpaperContext, int deviceId) {
        return parentWallpaperContext.createDeviceContext(deviceId);
    }

    /**
     * id is passed as the axis, and the tracker must have computed its velocity first for the
     * result to mean anything.
     */
    public static float getAxisVelocity(VelocityTracker velocityTracker, int id) {
        return velocityTracker.getAxisVelocity(id);
    }

    public static int[] getRangeForRect(TextLayoutHolder textLayoutResult, RectF area, int granularity,
    TextHandler handler) {
        SegmentFinder segmentFinder;
        // Granularity 1 uses the custom segment finder, anything else splits by grapheme clusters.
        if (granularity == 1) {
            CharSequence text = textLayoutResult.layout.getText();
            TextSegmenter segmenter = textLayoutResult.segmenter();
            segmentFinder = new SegmentFinderAdapter(new AnimationBounds(text, segmenter, (byte)29));
        } else {
            segmentFinder =
                    new GraphemeClusterSegmentFinder(textLayoutResult.layout.getText(), textLayoutResult.paint);
        }
        // The platform returns the [start, end) character offsets spanning the segments the
        // predicate accepts, or null when it accepts none; each candidate's bounds go to
        // handler.isIncluded together with the area.
        return textLayoutResult.layout.getRangeForRect(area, segmentFinder,
                (segmentBounds, targetArea) -> handler.isIncluded(segmentBounds, targetArea));
    }
    
    /**
     * unit is a TypedValue complex unit such as sp or px, and it applies to size.
     */
    public static void setLineHeightWithUnit(TextView view, int unit, float size) {
        view.setLineHeight(unit, size);
    }

    /**
     * Fills outBounds in place with the node's bounds in window coordinates.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect outBounds) {
        accessibilityNodeInfo.getBoundsInWindow(outBounds);
    }

    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction(){
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static boolean isRequestFromAccessibilityTool(AccessibilityManager manager) {
        return manager.isRequestFromAccessibilityTool();
    }

    public static void setDataSensitive(AccessibilityEvent who, boolean sensitive) {
        who.setAccessibilityDataSensitive(sensitive);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
        return info.isAccessibilityDataSensitive();
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    /**
     * Node counterpart of the event overload above; the flag is forwarded unchanged.
     */
    public static void setDataSensitive(AccessibilityNodeInfo info, boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }

    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }
}
