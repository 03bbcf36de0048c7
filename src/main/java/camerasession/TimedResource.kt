package camerasession

import android.util.ArrayMap
import app.icon.ImageCaptureListener

/** A camera control whose capture listeners live in [registry]. */
class TimedResource(@JvmField val registry: Registry?) {
    /** Capture listeners, and for each the executor it is told on. */
    class Registry {
        @JvmField
        val listeners: HashSet<ImageCaptureListener> = HashSet()

        @JvmField
        val listenerMap: ArrayMap<ImageCaptureListener, Any?> = ArrayMap()
    }
}
