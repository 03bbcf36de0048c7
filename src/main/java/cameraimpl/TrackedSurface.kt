package cameraimpl

import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.scheduling.DispatchRunnable
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * A camera surface counted while in use: it terminates once it is closed and no user holds it.
 * Its termination is checked by DispatchRunnable kind 11, which logs the counts or, when the
 * termination failed, reports where the surface was made.
 */
open class TrackedSurface {
    @JvmField
    val lock = Any()

    @JvmField
    var closed = false

    @JvmField
    var useCount = 0

    private var completer: CallbackToFutureAdapter.Completer<Void?>? = null

    @JvmField
    val terminationFuture: ListenableFuture<Void?> = CallbackToFutureAdapter.getFuture { c ->
        synchronized(lock) { completer = c }
        "TrackedSurface-termination($this)"
    }

    init {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            logCounts("Surface created", totalCount.incrementAndGet(), usedCount.get())
            val stackTrace = Log.getStackTraceString(Exception())
            terminationFuture.addListener(DispatchRunnable(this, 11, stackTrace), Executor { it.run() })
        }
    }

    /** Takes one more use of the surface (it must not be closed). */
    fun incrementUseCount() {
        synchronized(lock) {
            if (useCount == 0 && closed) throw IllegalStateException("Cannot begin use on a closed surface.")
            useCount++
            if (useCount == 1 && Log.isLoggable(TAG, Log.DEBUG)) {
                logCounts("New surface in use", totalCount.get(), usedCount.incrementAndGet())
            }
        }
    }

    /** Gives one use back; the last use of a closed surface terminates it. */
    fun decrementUseCount() {
        val terminate = synchronized(lock) {
            if (useCount == 0) throw IllegalStateException("Decrementing use count occurs more times than incrementing")
            useCount--
            if (useCount == 0 && Log.isLoggable(TAG, Log.DEBUG)) {
                logCounts("Surface no longer in use", totalCount.get(), usedCount.decrementAndGet())
            }
            if (useCount == 0 && closed) completer.also { completer = null } else null
        }
        terminate?.set(null)
    }

    /** Closes the surface; it terminates now if no one uses it. */
    fun close() {
        val terminate = synchronized(lock) {
            if (closed) return
            closed = true
            if (useCount == 0) completer.also { completer = null } else null
        }
        terminate?.set(null)
    }

    fun logCounts(message: String, total: Int, used: Int) {
        Log.d(TAG, "$message[total_surfaces=$total, used_surfaces=$used](${this})}")
    }

    companion object {
        private const val TAG = "DeferrableSurface"

        @JvmField
        val totalCount = AtomicInteger(0)

        @JvmField
        val usedCount = AtomicInteger(0)
    }
}
