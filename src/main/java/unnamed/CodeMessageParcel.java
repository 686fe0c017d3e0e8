/*
 * Parcelable that carries an int code and a string message. writeToParcel writes them as numbered
 * fields inside a header: field 2 is the int with size 4, and field 3 is the string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodeMessageParcel extends ParcelableBase
{
    public static final Parcelable.Creator<CodeMessageParcel> CREATOR;
    
    public int code;
    
    public String message;
    
    static {
        CREATOR = new SafeParcelCreators((byte) 15);
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // k is the position returned by beginHeader, and it must be passed to finishHeader after
        // the last field is written.
        final int k = ParcelWriter.beginHeader(parcel, 20293);
        final int code = this.code;
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 3, this.message);
        ParcelWriter.finishHeader(parcel, k);
    }
}
