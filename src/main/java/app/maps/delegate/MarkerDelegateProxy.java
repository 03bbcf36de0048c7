/*
 * Client-side binder proxy for MarkerDelegate that passes the binder, descriptor and type code
 * straight to BaseProxy.
 */
package app.maps.delegate;

import app.maps.proxy.BaseProxy;

import android.os.IBinder;

public final class MarkerDelegateProxy extends BaseProxy implements MarkerDelegate {
    public MarkerDelegateProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
