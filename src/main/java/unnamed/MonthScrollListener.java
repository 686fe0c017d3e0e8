/*
 * Keeps a month picker's header text, selected month and position in step with its RecyclerView.
 * Each scroll step reads an adapter position from the layout manager, shows that month in the
 * header and notifies the picker. When scrolling stops and a snap helper exists, the snapped
 * view's adapter position sets the final month before the picker refreshes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class MonthScrollListener extends ScrollListener {
    public final MonthPicker calendar;
    public final com.google.android.material.datepicker.e adapter;

    public MonthScrollListener(MonthPicker calendar, com.google.android.material.datepicker.e adapter) {
        this.calendar = calendar;
        this.adapter = adapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // State 0 is RecyclerView's idle state, so snapping is handled only once scrolling stops.
        if (i == 0) {
            MonthPicker picker = this.calendar;
            MonthSnapHelper snapHelper = picker.snapHelper;
            if (snapHelper != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) picker.recyclerView.getLayoutManager();
                View view = null;
                // The layout manager's e() and d() checks pick one of the snap helper's two
                // searches; if neither holds, no view is found and only the refresh runs.
                if (linearLayoutManager.e()) {
                    int position = snapHelper.findSnapPosition(linearLayoutManager);
                    view = MonthSnapHelper.findViewAtPosition(linearLayoutManager, position);
                } else if (linearLayoutManager.d()) {
                    int position = snapHelper.findAlternateSnapPosition(linearLayoutManager);
                    view = MonthSnapHelper.findViewAtPosition(linearLayoutManager, position);
                }
                if (view != null) {
                    RecyclerItemHolder holder = RecyclerView.H(view);
                    RecyclerView owner;
                    // A missing holder, or one not attached to a RecyclerView, gives -1 and skips
                    // the update.
                    int adapterPosition = (holder != null && (owner = holder.ownerRecyclerView) != null) ? owner.E(holder) : -1;
                    if (adapterPosition != -1) {
                        com.google.android.material.datepicker.e adapter = this.adapter;
                        picker.selectedMonth = adapter.e(adapterPosition);
                        picker.headerText.setText(adapter.e(adapterPosition).c());
                        picker.onPositionChanged(adapterPosition);
                    }
                }
                // Runs whenever a snap helper exists, even if no snapped position was found.
                picker.refreshState();
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        MonthPicker picker = this.calendar;
        RecyclerView recyclerView2 = picker.recyclerView;
        int position;
        // A negative first offset takes the position of the view N0 returns, or -1 if none;
        // otherwise L0() gives it.
        if (i < 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView2.getLayoutManager();
            View firstVisible = layoutManager.N0(0, layoutManager.v(), false);
            position = firstVisible == null ? -1 : LayoutManagerBase.getItemPosition(firstVisible);
        } else {
            position = ((LinearLayoutManager) recyclerView2.getLayoutManager()).L0();
        }
        // With a snap helper the month is chosen only when scrolling settles; without one it
        // follows every step.
        if (picker.snapHelper == null) {
            picker.selectedMonth = this.adapter.e(position);
        }
        picker.headerText.setText(this.adapter.e(position).c());
        picker.onPositionChanged(position);
    }
}
