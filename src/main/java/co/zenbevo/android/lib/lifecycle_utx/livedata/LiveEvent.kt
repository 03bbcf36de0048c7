package co.zenbevo.android.lib.lifecycle_utx.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnDestroy
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An observable that will emit an event once and call [Observer.onChanged]
 * if and only if it's in an [Lifecycle.State.RESUMED] so the [LifecycleOwner]
 * we are observing with.
 *
 *
 * This is particularly useful if work is to be performed in an observable
 * but it only needs to be performed once OR if the work done is a result
 * or side effect of an action performed somewhere else and we don't care
 * about it unless it's just been triggered and pending OR the user is
 * looking at the UI and this results in a snackbar/toast
 */
public class LiveEvent<T> : MutableLiveData<T>() {

    // Whether a value has been set and not yet been observed.
    internal val pending = AtomicBoolean(false)

    /**
     * A set keeps one entry per (owner, observer) pair; one observer under two owners is kept
     * twice.
     */
    internal val observers = mutableSetOf<Pair<LifecycleOwner, Observer<in T>>>()
    private val internalObserver: Observer<T> = LiveEventInternalObserver(this)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers += owner to observer
        // Drops this observer's entries when its owner is destroyed.
        owner.lifecycle.doOnDestroy { removeObserver(observer) }
        // Each owner attaches its own forwarder to internalObserver, tied to that owner's lifecycle;
        // every observer is reached through internalObserver.
        super.observe(owner, Observer<T> { internalObserver.onChanged(it) })
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Identity match removes this observer under every owner.
        observers.removeAll { (_, registered) -> registered === observer }
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.removeAll { (own, _) -> own === owner }
        super.removeObservers(owner)
    }

    override fun setValue(value: T) {
        // Must be set before super.setValue, whose dispatch to active observers reads it; with
        // none active it stays set until a later dispatch.
        pending.set(true)
        super.setValue(value)
    }
}
