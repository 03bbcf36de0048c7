package camera

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * CameraX's camera control (camera2's Camera2CameraControlImpl) as far as its asynchronous
 * session-config update uses it: the camera's executor, the synchronous update that returns the
 * update's id, and the future that completes once the capture session has applied that update.
 */
interface SessionConfigurator {
    val executor: Executor

    fun updateSessionConfigSynchronous(): Long

    fun waitForSessionUpdateId(sessionUpdateId: Long): ListenableFuture<Void>
}
