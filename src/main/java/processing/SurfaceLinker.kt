package processing

import android.graphics.Rect
import android.util.Size
import android.view.Surface
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Turns an edge's surface, once it is there, into the output its consumer draws into
 * (CameraX's SurfaceEdge.createSurfaceOutputFuture step); a closed edge fails the output.
 */
class SurfaceLinker(
    private val edge: SurfaceLink,
    private val pendingSurface: PendingSurface,
    val format: Int,
    val resolution: Size,
    val cropRect: Rect,
    val rotationDegrees: Int,
    val mirroring: Boolean,
    val camera: CameraInternal?,
) : AsyncFunction<Surface, Any?> {
    override fun apply(input: Surface?): ListenableFuture<Any?> {
        if (input == null) {
            return Futures.immediateFailedFuture(IllegalStateException("Surface is not available."))
        }
        return try {
            edge.checkNotClosed()
            Futures.immediateFuture(LinkedOutput(input, edge.targets, format, resolution, cropRect, rotationDegrees, mirroring, camera))
        } catch (e: IllegalStateException) {
            pendingSurface.close()
            Futures.immediateFailedFuture(e)
        }
    }

    /** The consumer's side of a linked edge. */
    data class LinkedOutput(
        val surface: Surface,
        val targets: Int,
        val format: Int,
        val size: Size,
        val cropRect: Rect,
        val rotationDegrees: Int,
        val mirroring: Boolean,
        val camera: CameraInternal?,
    )
}
