package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import alerts3.RemoteConfigDelegate;

/**
 * Waits for Play services' package to be added again while it updates (DispatchTask kind 2):
 * then tells the callback (RemoteConfigDelegate kind 1) and unregisters. context is set while it
 * is registered.
 */
public final class PackageReceiver extends BroadcastReceiver {
    public Context context;
    private final RemoteConfigDelegate callback;

    public PackageReceiver(RemoteConfigDelegate callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        Uri data = intent.getData();
        if (data != null && "com.google.android.gms".equals(data.getSchemeSpecificPart())) {
            callback.onPackageAdded();
            synchronized (this) {
                if (context != null) {
                    context.unregisterReceiver(this);
                }
                context = null;
            }
        }
    }
}
