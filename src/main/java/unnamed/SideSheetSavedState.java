/*
 * Saved state that adds a side sheet's state int after the superclass fields. Saving captures
 * behavior.state over an empty superstate; restoring reads the int back after super has read its
 * part, matching the order writeToParcel writes it. CREATOR comes from a shared SavedStateCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends SavedStateBase {

    public static final Parcelable.Creator<SideSheetSavedState> CREATOR;

    static {
        SavedStateCreator creator = new SavedStateCreator((byte) 4);
        CREATOR = creator;
    }

    public final int sideSheetState;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        int state = this.sideSheetState;
        dest.writeInt(state);
    }

    public SideSheetSavedState(SideSheetBehavior behavior) {
        super(AbsSavedState.EMPTY_STATE);
        int state = behavior.state;
        this.sideSheetState = state;
    }

    public SideSheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int state = source.readInt();
        this.sideSheetState = state;
    }
}
