package licenses;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import fileutil.OperatorListAction;

public final class LicenseServiceClient extends client.StripeStepFactory {

    public LicenseServiceClient(int i, OperatorListAction settings, Context context, Looper looper, api.StripeStepFactory observable, api.TicketModelItem listener) {
        super(i, settings, context, looper, observable, listener);
    }

    /**
     * Returns null instead of throwing when the service is dead or not connected; callers must
     * check for null.
     */
    public final ServiceProxy getService() {
        ServiceProxy proxy = null;
        try {
            proxy = (ServiceProxy) getConnectedService();
        } catch (DeadObjectException | IllegalStateException e) {
        }
        return proxy;
    }

    @Override
    public final int getMinimumVersion() {
        // Lowest service version this client accepts.
        return 12600000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A local ServiceProxy is reused as is; any other binder is wrapped in a new proxy.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.oss.licenses.IOSSLicenseService");
        return localInterface instanceof ServiceProxy ? (ServiceProxy) localInterface : new ServiceProxy(iBinder);
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.gms.oss.licenses.IOSSLicenseService";
    }

    @Override
    public final String getServiceAction() {
        return "com.google.android.gms.oss.licenses.service.START";
    }
}
