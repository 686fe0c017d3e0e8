/*
 * Parcelable that holds a start and end time, an accepted flag, an extras bundle and a label.
 * writeToParcel writes them as numbered fields between beginHeader and finishHeader, which share
 * the start position k.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MeasurementParcel extends ParcelableBase
{
    public static final Parcelable.Creator<MeasurementParcel> CREATOR;
    
    public final long endTime;
    
    public final boolean accepted;
    
    public final String label;
    
    public final long startTime;
    
    public final Bundle extras;
    
    static {
        CREATOR = new ParcelCreators((byte) 19);
    }
    
    public MeasurementParcel(final long startTime, final long endTime, final boolean accepted, final Bundle extras, final String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.accepted = accepted;
        this.extras = extras;
        this.label = label;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int k = ParcelWriter.beginHeader(parcel, 20293);
        // Fields 1 and 2 are longs written with size 8.
        ParcelWriter.writeFieldHeader(parcel, 1, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        // The boolean goes out as field 3, a 4-byte int: 1 for true, 0 for false.
        parcel.writeInt(this.accepted ? 1 : 0);
        // The bundle and the string use field ids 7 and 8; ids 4 to 6 are not written.
        ParcelWriter.writeBundle(parcel, 7, this.extras);
        ParcelWriter.writeString(parcel, 8, this.label);
        ParcelWriter.finishHeader(parcel, k);
    }
}
