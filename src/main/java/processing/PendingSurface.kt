package processing

import android.view.Surface
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

/** The surface an edge's consumer will get once its provider sets it. */
class PendingSurface {
    private val future: ResolvableFuture<Surface> = ResolvableFuture.create()

    fun surfaceFuture(): ListenableFuture<Surface> = future

    fun provide(surface: Surface): Boolean = future.set(surface)

    fun close() {
        future.cancel(false)
    }
}
