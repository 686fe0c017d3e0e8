/*
 * Serializes a float array into a Parcel as field 1, inside an outer header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatArrayParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<FloatArrayParcelable> CREATOR = new ParcelCreator((byte) 11);
    public final float[] values;

    public FloatArrayParcelable(float[] fArr) {
        this.values = fArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = PackingHelper.beginHeader(parcel, 20293);
        float[] fArr = this.values;
        // A null array writes no field 1 at all, leaving only the empty outer header.
        if (fArr != null) {
            int fieldHeader = PackingHelper.beginHeader(parcel, 1);
            parcel.writeFloatArray(fArr);
            PackingHelper.finishHeader(parcel, fieldHeader);
        }
        PackingHelper.finishHeader(parcel, header);
    }
}
