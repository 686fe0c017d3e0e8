/*
 * Saved view state that carries an error text and whether that text is shown, placed in a Parcel
 * after the superclass state. The parcel constructor must read the fields in the order
 * writeToParcel writes them: the error through the CharSequence creator, then the shown flag as an
 * int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

public final class TextInputSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new ParcelCreator((byte) 4);
    public CharSequence mError;
    public boolean mErrorShown;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.mError = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Any stored value other than 1 reads as false.
        this.mErrorShown = parcel.readInt() == 1;
    }

    public TextInputSavedState(Parcelable parcelable) {
        // Here the error stays null and the shown flag false until the caller sets them.
        super(parcelable);
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.mError + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.mError, parcel, i);
        parcel.writeInt(this.mErrorShown ? 1 : 0);
    }
}
