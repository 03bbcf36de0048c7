package app.maps.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Local side of a maps binder interface: the implementation is its own binder.
 */
public abstract class BaseStub extends Binder implements IInterface {
    private final int type;

    protected BaseStub(int type) {
        this.type = type;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
