/*
 * Binder interface through which a process is told which table names were invalidated. Its
 * descriptor is the literal with each '$' replaced by '.'.
 */
package app.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onTablesInvalidated(String[] tables) throws RemoteException;
}
