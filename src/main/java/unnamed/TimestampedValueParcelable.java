/*
 * Serializes a label, a timestamp and a count into a Parcel as fields 1, 2 and 3, inside an outer
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampedValueParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<TimestampedValueParcelable> CREATOR = new ParcelCreator((byte) 26);
    public final String label;
    public final long timestamp;
    public final int count;

    /**
     * The constructor takes count, timestamp and label, the reverse of the field order.
     */
    public TimestampedValueParcelable(int i, long j, String str) {
        this.label = str;
        this.timestamp = j;
        this.count = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = PackingHelper.beginHeader(parcel, 20293);
        PackingHelper.writeString(parcel, 1, this.label);
        // The sizes 8 and 4 match the widths of the long and int written right after each header.
        PackingHelper.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        PackingHelper.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        PackingHelper.finishHeader(parcel, header);
    }
}
