/*
 * Wraps MutableLiveData so that each value set through setValue reaches an observer only once.
 * setValue raises a shared pending flag, and each wrapped observer delivers only if it atomically
 * clears that flag. Registering while an active observer exists logs a warning, because whichever
 * wrapper clears the flag first takes the value.
 */
package co.zenbevo.android.lib.mvvm.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import co.zenbevo.android.lib.logging.LogLevel

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import app.logging2.LogMessage
import app.logging2.Logger2

/**
 * A LiveData that hands each set value to its observer only once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // This only warns; the observer is still registered below.
        if (hasActiveObservers()) {
            val level = LogLevel.WARNING
            if (Logger2.isLoggable(level)) {
                // Stack frame reported as the log's call site
                val elements = Thread.currentThread().stackTrace
                val element = when {
                    elements.isEmpty() -> null
                    // With four or fewer frames the last one is used; for example, a 3-frame trace
                    // gives elements[2].
                    elements.size <= 4 -> elements[elements.size - 1]
                    else -> elements[4]
                }
                Logger2.log(
                    LogMessage(
                        "Multiple observers registered but only one will be notified of changes.",
                        level,
                        Date(),
                        Thread.currentThread().id,
                        Thread.currentThread().name,
                        null,
                        null,
                        SingleLiveEvent::class.java,
                        element?.methodName ?: "n/a",
                        element?.lineNumber ?: -1
                    )
                )
            }
        }

        super.observe(owner, Observer {
            // Clearing the flag here means a later redelivery of the same value, such as on
            // lifecycle restart, is skipped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
