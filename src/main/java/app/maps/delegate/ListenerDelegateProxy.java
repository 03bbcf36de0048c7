/*
 * Client-side binder proxy for ListenerDelegate that passes the binder, descriptor and type code
 * straight to BaseProxy.
 */
package app.maps.delegate;

import app.maps.proxy.BaseProxy;

import android.os.IBinder;

public final class ListenerDelegateProxy extends BaseProxy implements ListenerDelegate {
    public ListenerDelegateProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
