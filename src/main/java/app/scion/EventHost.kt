package app.scion

import android.os.Bundle
import app.analytics.MeasurementEventListener
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The measurement SDK's client side (AppMeasurementSdk's zzdf): the event listeners registered,
 * each with its service-side wrapper, the service once it is bound, and the worker its calls run
 * on when the calling thread cannot make them.
 */
class EventHost(val tag: String = "FA", private val worker: Executor = Executors.newSingleThreadExecutor()) {
    val listeners = ArrayList<android.util.Pair<MeasurementEventListener, Wrapper>>()
    var service: Service? = null

    fun execute(task: Runnable) = worker.execute(task)

    /** The bound measurement service. */
    fun interface Service {
        fun registerOnMeasurementEventListener(listener: Wrapper)
    }

    /** A listener as the service calls it. */
    class Wrapper(val listener: MeasurementEventListener) {
        fun onEvent(origin: String, name: String, params: Bundle, timestamp: Long) = listener.onEvent(origin, name, params, timestamp)
    }

    /** Kind 2 registers a listener's wrapper with the service, on the worker. */
    class Task(private val host: EventHost, private val wrapper: Wrapper, private val kind: Int) : Runnable {
        override fun run() {
            check(kind == 2) { "EventHost.Task kind $kind" }
            host.service?.registerOnMeasurementEventListener(wrapper)
        }
    }
}
