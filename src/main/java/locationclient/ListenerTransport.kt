package locationclient

import android.os.Binder
import locationapi.LocationApiClient

/** The binder that carries location results back to a registered listener box of [client]. */
class ListenerTransport(val client: LocationApiClient) : Binder() {
    @Volatile
    var holder: Any? = null
        private set

    fun setHolder(box: Any?) {
        holder = box
    }
}
