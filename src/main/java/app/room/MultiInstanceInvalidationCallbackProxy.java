/*
 * Client-side Binder proxy for the invalidation callback. onTablesInvalidated packs the interface
 * token and the table names into a Parcel and sends them as transaction code 1.
 */
package app.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationCallbackProxy implements IMultiInstanceInvalidationCallback {
    /**
     * Target of every transaction. Nothing in this class assigns it, so it must be set before
     * onTablesInvalidated is called.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onTablesInvalidated(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR);
            data.writeStringArray(tables);
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for the receiver,
            // which is why no reply Parcel is passed.
            this.binder.transact(1, data, null, 1);
        } finally {
            // Recycling inside finally returns the Parcel to the pool even when transact throws
            // RemoteException.
            data.recycle();
        }
    }
}
