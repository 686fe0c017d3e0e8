/*
 * Wraps a Bundle of event parameters and exposes raw lookups, a double value, a currency string,
 * key-value iteration and parcel writing of a bundle copy.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class EventParams extends b1 implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator((byte) 1);
    public final Bundle extras;

    public EventParams(Bundle bundle) {
        this.extras = bundle;
    }

    public final Object getExtra(String key) {
        return this.extras.get(key);
    }

    public final Double getValue() {
        String key = "value";
        // Bundle.getDouble gives 0.0 for a missing key, so this never returns null.
        return this.extras.getDouble(key);
    }

    public final String getCurrency() {
        String key = "currency";
        return this.extras.getString(key);
    }

    public final Bundle copyExtras() {
        return new Bundle(this.extras);
    }

    public final Iterator iterator() {
        return new KeyValueIterator(this);
    }

    public final String toString() {
        return this.extras.toString();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // A copy of the bundle is written as field 2 inside the header that finishHeader closes.
        ParcelWriter.writeBundle(parcel, 2, this.copyExtras());
        ParcelWriter.finishHeader(parcel, header);
    }
}
