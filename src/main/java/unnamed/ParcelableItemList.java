/*
 * Parcelable wrapper for a list: writeToParcel writes it as field 1 between ParcelWriter.begin and
 * end, and CREATOR is the IndexedCreator with index 29.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableItemList extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new IndexedCreator((byte) 29);
    public final List items;

    public ParcelableItemList(ArrayList items) {
        this.items = items;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int r = ParcelWriter.begin(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.items);
        // end must get the value begin returned.
        ParcelWriter.end(dest, r);
    }
}
