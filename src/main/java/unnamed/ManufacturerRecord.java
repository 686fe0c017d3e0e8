package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * One packet of a logger's reading history as broadcast: its number within the set (0 holds the
 * newest readings) and its raw bytes, newest first.
 */
public final class ManufacturerRecord implements Parcelable {
    public final int type;
    public final byte[] data;
    public static final Parcelable.Creator<ManufacturerRecord> CREATOR = new ParcelCreator((byte) 15);

    public ManufacturerRecord(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ManufacturerRecord && this.type == ((ManufacturerRecord) other).type
                && Arrays.equals(this.data, ((ManufacturerRecord) other).data);
    }

    @Override
    public final int hashCode() {
        return this.type * 31 + Arrays.hashCode(this.data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.type);
        parcel.writeByteArray(this.data);
    }
}
