package processing

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.CopyOnWriteArrayList

/**
 * An edge between a surface's provider and its consumer (CameraX's SurfaceEdge): the stream, the
 * transform from sensor to buffer, and the pending surface. A consumer is linked at most once.
 */
class SurfaceLink(
    val targets: Int,
    val format: Int,
    val streamSpec: StreamSpec,
    val sensorToBufferTransform: Matrix,
    val hasCameraTransform: Boolean,
    val cropRect: Rect,
    var rotationDegrees: Int,
    val targetRotation: Int,
    val mirroring: Boolean,
) {
    val pendingSurface = PendingSurface()
    var consumerLinked = false
    private var closed = false
    private val invalidatedListeners = CopyOnWriteArrayList<Runnable>()

    fun checkNotClosed() {
        check(!closed) { "Edge is already closed." }
    }

    fun addOnInvalidatedListener(listener: Runnable) {
        invalidatedListeners.add(listener)
    }

    /** Tells the listeners the surface must be made again, e.g. after the provider changed. */
    fun invalidate() {
        invalidatedListeners.forEach { it.run() }
    }

    /** A request for the camera's frames at this edge's size, whose surface this edge's consumer gets. */
    fun createSurfaceRequest(camera: CameraInternal): SurfaceRequest {
        checkNotClosed()
        val request = SurfaceRequest(streamSpec.resolution, camera, streamSpec.dynamicRange, streamSpec.expectedFrameRateRange) {
            invalidate()
        }
        // The request's surface, once its provider gives one, is this edge's pending surface.
        val surface = request.deferrableSurface.surface
        surface.addListener({ runCatching { surface.get() }.fold({ pendingSurface.provide(it) }, { pendingSurface.close() }) }, CameraXExecutors.directExecutor())
        return request
    }

    fun close() {
        closed = true
        pendingSurface.close()
    }
}
