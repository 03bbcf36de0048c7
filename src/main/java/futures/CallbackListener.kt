/*
 * Runs once a future is done and reports its outcome to the callback once: onSuccess with the
 * value, or onFailure with the error.
 */
package futures

import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.camera.core.impl.utils.futures.Futures
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Kind 0: passes a finished future's value, or its failure, to the callback (Guava's CallbackListener). */
class CallbackListener(private val future: Future<*>, private val kind: Int, private val callback: FutureCallback<Any?>) : Runnable {
    override fun run() {
        check(kind == 0) { "CallbackListener kind $kind" }
        val value = try {
            Futures.getDone(future)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        } catch (e: Error) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}
