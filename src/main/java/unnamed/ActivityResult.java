/*
 * Holds the outcome of an activity request and writes it to a Parcel as one object with three
 * numbered fields: result code, request code and the returned intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreators((byte) 1);
    public final int requestCode;
    public final Intent data;
    public final int resultCode;

    /**
     * The argument order is resultCode and then requestCode, which is not the order the fields are
     * declared in.
     */
    public ActivityResult(int resultCode, int requestCode, Intent intent) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = intent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must be handed to finishObject once every field has been
        // written.
        int i = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.resultCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.requestCode);
        ParcelWriter.writeParcelable(dest, 3, this.data, flags);
        ParcelWriter.finishObject(dest, i);
    }
}
