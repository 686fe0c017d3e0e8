/*
 * Gesture listener whose onDoubleTap always returns true, so each double tap counts as handled;
 * the holder passed in is kept in a public field.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final AppDatabaseHolder holder;

    public DoubleTapListener(AppDatabaseHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        e.getX();
        e.getY();
        return true;
    }
}
