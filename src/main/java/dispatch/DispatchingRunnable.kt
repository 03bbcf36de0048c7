package dispatch

import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.SessionConfigurator

/**
 * Work handed to a camera executor together with the completer of the future it fulfils; [kind]
 * picks the work. Kind 8 (listeners2.DispatchingCallback's "updateSessionConfigAsync") updates
 * the session config on the executor and completes once the capture session has applied it.
 */
class DispatchingRunnable(
    val target: Any,
    val kind: Int,
    val completer: CallbackToFutureAdapter.Completer<Void>
) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val configurator = target as SessionConfigurator
                val sessionUpdateId = configurator.updateSessionConfigSynchronous()
                Futures.propagate(configurator.waitForSessionUpdateId(sessionUpdateId), completer)
            }
            else -> throw IllegalStateException("DispatchingRunnable kind $kind")
        }
    }
}
