/*
 * Wraps a binder and makes two-way calls on it for the license client.
 */
package licenses;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements IInterface {

    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Flags 0 makes the call wait for the reply, and readException rethrows an error the service
     * wrote. The request is always recycled here. The reply is recycled only on RuntimeException;
     * otherwise the caller owns it.
     */
    public final Parcel transact(Parcel parcel, int remoteCallCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(remoteCallCode, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }
}
