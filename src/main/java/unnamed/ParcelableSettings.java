/*
 * Serializes five settings into a Parcel as numbered fields inside an object header. The field
 * numbers and their order define the parcel layout. Boolean fields are written as ints, 1 for true
 * and 0 for false, each after a header declaring 4 bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends SafeParcelableBase {
    public final boolean enabled;
    public final byte[] payload;
    public final boolean visible;
    public final float opacity;
    public final boolean active;
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new SelectingCreator((byte) 9);

    public ParcelableSettings(boolean enabled, byte[] payload, boolean visible, float opacity, boolean active) {
        this.enabled = enabled;
        this.payload = payload;
        this.visible = visible;
        this.opacity = opacity;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position returned here is needed at the end to finish the header.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        // Field 2 is written as a byte array through the helper, which writes its own header.
        ParcelWriter.writeByteArray(parcel, 2, this.payload);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.opacity);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.active ? 1 : 0);
        // Completes the object header begun at the start, using the saved start position.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
