/*
 * Client-side binder proxy that marshals requests to create streams on a remote service and turns
 * the returned binder into a remote wrapper. Each method writes the caller's interface, a string
 * and further arguments in a fixed order, and sends them under its own transaction code: 2, 4, 7
 * or 8. It then reads one strong binder from the reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StreamBinderProxy extends ServiceProxy {
    /**
     * Writes must stay in this order, interface then string then int, because the remote side
     * reads the parcel positionally for code 2.
     */
    public final RemoteWrapper createStreamInternal(WrapperStub wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transact(data, 2);
        // The binder is read before the reply is recycled; reading after recycle would use a
        // released parcel.
        RemoteWrapper result = WrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteWrapper createStreamFromBinder(WrapperStub wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = transact(data, 4);
        RemoteWrapper result = WrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteWrapper createStreamWithFlag(WrapperStub wrapper, String str, boolean z, long j) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, wrapper);
        data.writeString(str);
        // The flag travels as an int, 1 for true and 0 for false, followed by the long.
        data.writeInt(z ? 1 : 0);
        data.writeLong(j);
        Parcel reply = transact(data, 7);
        RemoteWrapper result = WrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteWrapper createStreamWithCallback(WrapperStub wrapper, String str, int i, WrapperStub callback) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // Unlike the other methods, a second interface is appended after the int, so the remote
        // side must read it last.
        ParcelUtil.writeInterface(data, callback);
        Parcel reply = transact(data, 8);
        RemoteWrapper result = WrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public StreamBinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
