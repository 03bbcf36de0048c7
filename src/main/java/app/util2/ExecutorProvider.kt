package app.util2

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

/** CameraX's executors, as the camera copies ask for them. */
object ExecutorProvider {
    /** Runs tasks on the main thread. */
    fun mainExecutor(): Executor = CameraXExecutors.mainThreadExecutor()
}
