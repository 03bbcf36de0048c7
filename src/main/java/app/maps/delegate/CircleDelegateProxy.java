/*
 * Client-side binder proxy for CircleDelegate that passes the binder, descriptor and type code
 * straight to BaseProxy.
 */
package app.maps.delegate;

import app.maps.proxy.BaseProxy;

import android.os.IBinder;

public final class CircleDelegateProxy extends BaseProxy implements CircleDelegate {
    public CircleDelegateProxy(IBinder binder, String descriptor, int type) {
        super(binder, descriptor, type);
    }
}
