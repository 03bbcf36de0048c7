package app.location

import android.os.Binder
import android.os.IBinder
import app.binder.BinderProxy
import app.gms.ServiceClient
import app.tasks.TaskResultSource

/** The location service's binder (IGoogleLocationManagerService). */
class LocationService(remote: IBinder) : BinderProxy(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService")

/** A connected location client. */
interface LocationClient : ServiceClient

/** Kind 0: the location settings answer completes the caller's task. */
class LocationSettingsCallback(private val kind: Int, private val source: TaskResultSource) : Binder() {
    fun onResult(result: Any?) {
        check(kind == 0) { "LocationSettingsCallback kind $kind" }
        source.trySetResult(result)
    }
}
