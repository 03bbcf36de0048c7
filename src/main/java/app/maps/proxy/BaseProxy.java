package app.maps.proxy;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client side of a maps binder interface: the remote binder and its interface descriptor.
 */
public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    private final int type;

    protected BaseProxy(IBinder remote, String descriptor, int type) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.type = type;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
