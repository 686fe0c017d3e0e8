/*
 * Carries a connection code and three strings (title, subtitle, description) as a Parcelable.
 * writeToParcel lays them out as numbered fields inside a safe-parcelable object header, and
 * CREATOR is used to read them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfo extends AbstractSafeParcelable {
    public final static Parcelable.Creator<ConnectionInfo> CREATOR = new ParcelableCreator((byte) 7);

    public final int code;

    public final String description;

    public final String subtitle;

    public final String title;

    public ConnectionInfo(int code, String title, String subtitle, String description) {
        this.code = code;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before the fields and closed by finishObjectHeader at the end.
        // Fields are tagged by ids 1 to 4, and the int code gets an explicit header with a size of
        // 4 bytes.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.subtitle);
        ParcelWriter.writeString(parcel, 4, this.description);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
