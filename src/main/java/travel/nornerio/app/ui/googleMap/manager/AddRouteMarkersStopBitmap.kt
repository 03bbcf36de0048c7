/*
 * Builds dot marker bitmaps on the Default dispatcher and keeps them in the manager's shared
 * routeCache.
 */
package travel.nornerio.app.ui.googleMap.manager

import android.graphics.Bitmap
import app.util3.TextViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// markers are cached per color and highlight state
internal suspend fun GoogleMapRouteManager.getStopCallMarker(
    color: Int,
    highlighted: Boolean
): Bitmap = withContext(Dispatchers.Default) {
    // The lookup and the store happen under the same lock, so two coroutines that miss at the same
    // moment cannot both create a bitmap for one key.
    mutex.withLock {
        val key = "stopCallMarker:$color:$highlighted"
        routeCache[key] ?: run {
            TextViewUtils.createDotBitmap(context, color, highlighted).also {
                routeCache[key] = it
            }
        }
    }
}
