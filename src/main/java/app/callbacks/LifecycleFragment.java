package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;

import app.dialogs.DialogHelper;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolves the connection failures of an API client in its host's lifecycle: DispatchTask kind 2
 * runs the resolution of the failure in resultRef (the resolution activity, the error dialog or
 * the updating dialog) or hands it back to the owner. A cancelled dialog hands the owner a
 * CANCELED result.
 */
public final class LifecycleFragment implements DialogInterface.OnCancelListener {
    /** The client manager that gets the failures nobody resolves, on its handler. */
    public abstract static class Owner {
        public final Handler handler;

        protected Owner(Handler handler) {
            this.handler = handler;
        }

        public abstract void handleResult(ConnectionResult result, int clientId);
    }

    public final LifecycleHost t;
    public final DialogHelper apiHelper;
    public final Owner owner;
    public final AtomicReference<ConnectionFailure> resultRef = new AtomicReference<>();
    public volatile boolean shouldResolve;

    public LifecycleFragment(LifecycleHost host, DialogHelper apiHelper, Owner owner) {
        this.t = host;
        this.apiHelper = apiHelper;
        this.owner = owner;
    }

    public Activity getActivity() {
        return t.getLifecycleActivity();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ConnectionFailure failure = resultRef.getAndSet(null);
        owner.handleResult(new ConnectionResult(ConnectionResult.CANCELED), failure == null ? -1 : failure.clientId);
    }
}
