/*
 * Converts a raw IBinder into a MarkerDelegate. A null binder gives null. An in-process object
 * implementing the interface is returned directly. Any other binder is wrapped in a
 * MarkerDelegateProxy with the IMarkerDelegate descriptor and type code 5.
 */
package app.maps.delegate;

import app.maps.stub.BaseStub;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerDelegateStub extends BaseStub implements MarkerDelegate {
    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // The local lookup finds an object only if it was attached under this exact descriptor;
        // otherwise the binder is treated as remote.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof MarkerDelegate) {
            return (MarkerDelegate) queryLocalInterface;
        }
        return new MarkerDelegateProxy(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 5);
    }

    protected MarkerDelegateStub() {
        super(0);
    }
}
