/*
 * Binder client that sends a string array to the remote object as transaction 1, after the
 * interface token.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteStringProxy implements RemoteInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void sendStrings(String[] strings) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteInterface.DESCRIPTOR);
            data.writeStringArray(strings);
            IBinder binder = this.remote;
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without a reply parcel.
            binder.transact(1, data, null, 1);
        } finally {
            // Recycling in finally returns the parcel even when transact throws.
            data.recycle();
        }
    }
}
