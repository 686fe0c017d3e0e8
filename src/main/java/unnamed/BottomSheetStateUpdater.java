/*
 * Runnable that defers one call to a BottomSheetBehavior's H method for a given view and state.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateUpdater implements Runnable {
    public final BottomSheetBehavior behavior;
    public final View view;
    public final byte state;

    public BottomSheetStateUpdater(BottomSheetBehavior behavior, View view, int state) {
        this.behavior = behavior;
        this.view = view;
        // Only the low 8 bits of the state are kept.
        this.state = (byte)(state & 255);
    }

    @Override
    public final void run() {
        this.behavior.H(this.view, this.state, false);
    }
}
