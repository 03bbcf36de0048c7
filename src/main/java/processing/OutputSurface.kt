package processing

import android.view.Surface
import app.scheduling.DispatchRunnable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import util.EventConsumer

/**
 * An output [surface] a surface processor draws into. Its consumer may ask for it to be closed
 * ([requestClose]): the request goes to the event listener on its executor (DispatchRunnable kind
 * 21), or waits ([closeRequested]) until a listener is attached.
 */
class OutputSurface(@JvmField val surface: Surface) {
    @JvmField
    val lock = Any()

    @JvmField
    var eventExecutor: Executor? = null

    @JvmField
    var eventListener: EventConsumer? = null

    @JvmField
    var closeRequested = false

    @JvmField
    var closed = false

    fun requestClose() {
        val listener = AtomicReference<EventConsumer>()
        var executor: Executor? = null
        synchronized(lock) {
            if (eventExecutor == null || eventListener == null) {
                closeRequested = true
            } else if (!closed) {
                listener.set(eventListener)
                executor = eventExecutor
                closeRequested = false
            }
        }
        executor?.execute(DispatchRunnable(this, 21, listener))
    }

    fun close() {
        synchronized(lock) { closed = true }
    }
}
