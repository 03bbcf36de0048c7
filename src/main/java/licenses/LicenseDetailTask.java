/*
 * Runs one license lookup as a task API call: doExecute picks the Binder transaction by mode,
 * sends the license name under the service's interface token, and completes the task source with
 * the reply string. Both paths hold the LicenseServiceClient's monitor while they fetch its
 * service and transact. A missing service is raised as RemoteException, which then leaves
 * doExecute unchecked.
 */
package licenses;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api.AnyClient;

import com.google.android.gms.common.api.internal.TaskApiCall;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class LicenseDetailTask extends TaskApiCall {
    /**
     * Selects the transaction: 0 sends code 3, and any other value sends code 2.
     */
    public final int mode;
    public final String licenseName;

    public LicenseDetailTask(String str, int i) {
        super();
        this.mode = i;
        licenseName = str;
    }

    /**
     * Mode 0 path. ServiceProxy.transact recycles the request parcel, and this method recycles the
     * reply after reading its string.
     */
    private final void makeDetailRequestRemote(AnyClient client, TaskCompletionSource dayComparator, String str) throws RemoteException {
        LicenseServiceClient serviceClient = (LicenseServiceClient) client;
        String text;
        synchronized (serviceClient) {
            ServiceProxy service = serviceClient.getLicenseService();
            // getLicenseService gives null when the client is disconnected, so this turns that
            // case into a failure instead of a NullPointerException.
            if (service == null) {
                throw new RemoteException("no service for getLicenseDetail call");
            }
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.oss.licenses.IOSSLicenseService");
            parcel.writeString(str);
            Parcel reply = service.transact(parcel, 3);
            text = reply.readString();
            reply.recycle();
        }
        // The task is completed only after the client's monitor has been released.
        dayComparator.setResult(text);
    }

    @Override
    protected final void doExecute(AnyClient client, TaskCompletionSource dayComparator) {
        try {
            switch (this.mode) {
                case 0:
                    makeDetailRequestRemote(client, dayComparator, this.licenseName);
                    return;
                default:
                    {
                        String licenseName = this.licenseName;
                        LicenseServiceClient serviceClient = (LicenseServiceClient) client;
                        String text;
                        synchronized (serviceClient) {
                            ServiceProxy service = serviceClient.getLicenseService();
                            if (service == null) {
                                throw new RemoteException("no service for getLicenseDetail call");
                            }
                            Parcel parcel = Parcel.obtain();
                            parcel.writeInterfaceToken("com.google.android.gms.oss.licenses.IOSSLicenseService");
                            parcel.writeString(licenseName);
                            Parcel reply = service.transact(parcel, 2);
                            text = reply.readString();
                            reply.recycle();
                        }
                        dayComparator.setResult(text);
                    }
            }
        } catch (RemoteException e) {
            // RemoteException is checked and doExecute declares none, so it leaves through rethrow
            // unchanged rather than wrapped.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as is.
        throw (T) thrown;
    }

}
