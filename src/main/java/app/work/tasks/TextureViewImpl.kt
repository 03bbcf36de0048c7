package app.work.tasks

import androidx.camera.core.SurfaceRequest
import com.google.common.util.concurrent.ListenableFuture

/**
 * The texture-view preview's state that its surface release reads: who to tell when the surface
 * is no longer used, the pending release of the surface, and the surface request it serves.
 */
class TextureViewImpl {
    /** Told once the preview's surface is no longer in use. */
    fun interface ReleaseListener {
        fun notifyReleased()
    }

    var releaseListener: ReleaseListener? = null

    var releaseFuture: ListenableFuture<SurfaceRequest.Result>? = null

    var surfaceRequest: SurfaceRequest? = null
}
