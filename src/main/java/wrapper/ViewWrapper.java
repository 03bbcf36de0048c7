package wrapper;

import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * An info window view (or none) wrapped for a map callback's reply: Play services' ObjectWrapper over
 * it, whose binder goes into the reply.
 */
public final class ViewWrapper implements IInterface {
    private final IObjectWrapper wrapped;

    public ViewWrapper(View view) {
        this.wrapped = ObjectWrapper.wrap(view);
    }

    @Override
    public IBinder asBinder() {
        return wrapped.asBinder();
    }
}
