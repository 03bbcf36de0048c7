/*
 * A Google Play services client that binds to the measurement service: the base client starts the
 * service through the start action, checks the descriptor, and calls createServiceInterface to
 * turn the returned binder into a callable interface.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.GmsClientSupervisor;

public final class MeasurementServiceClient extends BaseGmsClient {
    @Override
    public final int getMinApkVersion() {
        // The base client treats this as the lowest Play services APK version it will connect to.
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A missing binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // If the service lives in this process, the binder hands back its local object and calls
        // go to it directly; otherwise a proxy sends them across the binder. The descriptor must
        // match getServiceDescriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (queryLocalInterface instanceof MeasurementService) {
            return (MeasurementService) queryLocalInterface;
        }
        return new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    public MeasurementServiceClient(Context context, Looper looper, GmsClientSupervisor supervisor, GoogleApiAvailabilityLight availability, int levelId, BaseGmsClient.BaseConnectionCallbacks connectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener, String levelVersion) {
        super(context, looper, supervisor, availability, levelId, connectionCallbacks, connectionFailedListener, levelVersion);
    }
}
