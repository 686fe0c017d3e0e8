/*
 * Observable over RecyclerView hosts. For one changed item, it queues an update op on each
 * observer's RecyclerView and then either posts the update runnable or requests a layout.
 */
package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RecyclerChangeObservable extends Observable {
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void dispatchItemChanged(int position) {
        // Observers are walked from last to first.
        int i = this.mObservers.size() - 1;
        while (i >= 0) {
            RecyclerView holder = ((RecyclerViewHolder) this.mObservers.get(i)).recyclerView;
            holder.h(null);
            // Queues an op of type 4 for one item at the given position, then sets bit 4 in the
            // pending-type mask.
            BackgroundTintHelper updateOp = holder.i0;
            ((ArrayList) updateOp.c).add(updateOp.m(null, 4, position, 1));
            updateOp.a |= 4;
            // Only the first pending op schedules work; later ops join the same list.
            if (((ArrayList) updateOp.c).size() == 1) {
                int[] visibleRowsOut = RecyclerView.A1;
                // When both x0 and w0 are set, m0 runs on the next animation frame. Otherwise E0
                // is set and a layout is requested.
                if (holder.x0 && holder.w0) {

                    UpdateRunnable updateRunnable = holder.m0;
                    WeakHashMap localDesiredDividerHeight = ViewTags.tags;
                    holder.postOnAnimation(updateRunnable);
                } else {
                    holder.E0 = true;
                    holder.requestLayout();
                }
            }
            --i;
        }
    }
}
