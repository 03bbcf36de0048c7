package cameraimpl

import androidx.lifecycle.Observer
import app.scheduling.DispatchRunnable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Forwards a LiveDataObservable's values to [observer] on [executor] (DispatchRunnable kind 14),
 * until it is disabled: values that arrive after that are dropped.
 */
class ObserverAdapter(private val executor: Executor, @JvmField val observer: DataObserver) : Observer<Any?> {
    @JvmField
    val active = AtomicBoolean(true)

    fun disable() {
        active.set(false)
    }

    override fun onChanged(value: Any?) {
        executor.execute(DispatchRunnable(this, 14, value))
    }
}
