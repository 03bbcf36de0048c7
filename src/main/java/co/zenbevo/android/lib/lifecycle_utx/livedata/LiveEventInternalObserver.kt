package co.zenbevo.android.lib.lifecycle_utx.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnResume

/**
 * Hands a pending value to every registered observer, waiting until
 * the observer's owner is resumed if it isn't yet.
 */
internal class LiveEventInternalObserver<T>(private val le: LiveEvent<T>) : Observer<T> {

    override fun onChanged(value: T) {
        // Clearing the flag means each set value is handed out once; re-dispatches after an owner
        // restarts are dropped.
        if (le.pending.compareAndSet(true, false)) {
            for ((owner, observer) in le.observers.toList()) {
                val currState = owner.lifecycle.currentState
                // RESUMED is the highest state, so this means exactly resumed.
                if (currState >= Lifecycle.State.RESUMED) {
                    observer.onChanged(value)
                } else {
                    // Otherwise delivery waits until this owner resumes.
                    owner.lifecycle.doOnResume {
                        observer.onChanged(value)
                    }
                }
            }
        }
    }
}
