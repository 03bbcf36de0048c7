package imagingutil

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import app.dispatch.TaggedDispatcher
import coil.ImageLoader
import java.lang.ref.WeakReference

/**
 * Whether the image loader's network is up (Coil's SystemCallbacks). The network observer
 * ([TaggedDispatcher] kind 10) starts at the first question; it stops once the loader is gone.
 */
class ConnectivityCallbacks(imageLoader: ImageLoader, private val context: Context) {
    val loaderRef = WeakReference(imageLoader)

    @Volatile
    var online = true

    private var observer: TaggedDispatcher? = null
    private var shutdown = false

    /** Starts watching the network, when the app may and nothing watches it yet. */
    @Synchronized
    fun registerIfNeeded() {
        if (observer != null || shutdown) return
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val permitted = context.checkSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
        if (manager == null || !permitted) return
        val created = TaggedDispatcher(manager, this)
        observer = created
        online = created.isOnline()
    }

    @Synchronized
    fun shutdown() {
        if (shutdown) return
        shutdown = true
        observer?.shutdown()
        observer = null
    }
}
