/*
 * Declares one layout hook taking a child view, four edges, a width and an int array.
 */
package unnamed;

import android.view.View;

public interface ViewLayoutCallback extends BaseViewCallback {
    void layoutChild(View child, int left, int top, int right, int bottom, int width, int[] output);
}
