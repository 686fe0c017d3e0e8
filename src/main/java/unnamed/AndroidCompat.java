/*
 * Thin wrappers over Android platform calls for text layout, accessibility, input-method bounds,
 * back navigation and intent extras. They fix the extra arguments the platform APIs require, so
 * callers pass only what varies. Two of the methods only cast an untyped object to a platform
 * interface. Each method is independent and keeps no state.
 */
package unnamed;

import android.content.Intent;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class AndroidCompat {
    /**
     * Passes null as the metrics holder, so the platform allocates a new Metrics when the text is
     * boring and returns null when it is not. The final true turns on fallback line spacing.
     */
    public static BoringLayout.Metrics measureBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static BoringLayout newBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, Layout.Alignment alignment, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        // Uses a spacing multiplier of 1.0 and extra spacing of 0, so lines keep the font's
        // natural height. The trailing true turns on fallback line spacing, matching
        // measureBoring.
        return new BoringLayout(charSequence, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth, true);
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
        // The cast throws ClassCastException if the object does not implement the listener
        // interface.
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getResultLoggerItem(Intent intent) {
        // Uses the class-typed getParcelableExtra overload and returns null when the extra is
        // absent.
        return intent.getParcelableExtra("RESULT_LOGGER_ITEM", LoggerItem.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // 1000000 is the value of OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is
        // offered back events before callbacks at default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
