package util

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

/** The executors the camera code runs on (CameraX's CameraXExecutors). */
object CameraExecutors {
    fun mainThread(): Executor = CameraXExecutors.mainThreadExecutor()

    fun direct(): Executor = CameraXExecutors.directExecutor()
}
