package locationclient

import android.os.IBinder
import binders.BinderProxy

/** The remote location manager service. */
class LocationService(remote: IBinder) :
    BinderProxy(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService")
