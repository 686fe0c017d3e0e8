/*
 * Binder client whose two calls send the same request layout, differ only in transaction code 2 or
 * 3, and return the interface wrapped around the reply's binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends ServiceProxy {

    public final ServiceHandle queryPrimary(ServiceStub stub, String name, int value, ServiceStub otherStub) throws RemoteException {
        // The write order stub, name, value, otherStub is the request format the remote side
        // reads, so it must not change.
        Parcel data = obtainParcel();
        ParcelUtils.write(data, stub);
        data.writeString(name);
        data.writeInt(value);
        ParcelUtils.write(data, otherStub);
        Parcel reply = transact(data, 2);
        // The binder is read before recycle, since a recycled parcel must not be read.
        ServiceHandle handle = ServiceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }

    public final ServiceHandle querySecondary(ServiceStub stub, String name, int value, ServiceStub otherStub) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.write(data, stub);
        data.writeString(name);
        data.writeInt(value);
        ParcelUtils.write(data, otherStub);
        Parcel reply = transact(data, 3);
        ServiceHandle handle = ServiceStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return handle;
    }

    public RemoteServiceProxy(IBinder binder, String descriptor, byte marker) {
        super(binder, descriptor, marker);
    }
}
