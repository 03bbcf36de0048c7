package processing

import androidx.camera.core.SurfaceProcessor
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs a surface processor's calls on its executor (CameraX's SurfaceProcessorWithExecutor);
 * a call that throws, or that the executor refuses, runs its failure action instead.
 */
class SurfaceProcessorBridge(val processor: SurfaceProcessor, val executor: Executor) {
    val released = AtomicBoolean(false)

    fun executeSafely(runnable: Runnable, onFailure: Runnable) {
        try {
            executor.execute {
                try {
                    runnable.run()
                } catch (e: Exception) {
                    onFailure.run()
                }
            }
        } catch (e: RejectedExecutionException) {
            onFailure.run()
        }
    }
}
