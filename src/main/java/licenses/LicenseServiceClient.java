/*
 * Binds to the license service as a Play services client and hands out the ServiceProxy that
 * LicenseDetailTask uses for its Binder calls.
 */
package licenses;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class LicenseServiceClient extends GmsClient {

    public LicenseServiceClient(int i, ClientSettings settings, Context context, Looper looper, ConnectionCallbacks observable, OnConnectionFailedListener listener) {
        super(context, looper, i, settings, observable, listener);
    }

    /**
     * Returns null instead of throwing when the service is dead or not connected, so every caller
     * must check for null.
     */
    public final ServiceProxy getLicenseService() {
        ServiceProxy proxy = null;
        try {
            proxy = (ServiceProxy) getService();
        } catch (DeadObjectException | IllegalStateException e) {
        }
        return proxy;
    }

    @Override
    public final int getMinApkVersion() {
        // Minimum Play services APK version this client requires before it connects.
        return 12600000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // An in-process binder yields its own interface when that is a ServiceProxy. Any other
        // binder is wrapped in a new proxy that transacts remotely.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.oss.licenses.IOSSLicenseService");
        return localInterface instanceof ServiceProxy ? (ServiceProxy) localInterface : new ServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the interface token that LicenseDetailTask writes into each request.
        return "com.google.android.gms.oss.licenses.IOSSLicenseService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.oss.licenses.service.START";
    }
}
