package travel.ticketless.app.activities.main.tickets.wallet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import co.zenbevo.android.lib.lifecycle_utx.livedata.observeWithSwapped
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/*
 * The wallet view model's Rx subjects (refreshSubject) observed as the wallet screen observes its
 * LiveData: bound to a lifecycle, subscribed only while it is active.
 */

/** This stream as LiveData: subscribed while observed by an active owner, its values posted to the main thread. */
fun <T : Any> Observable<T>.asLiveData(): LiveData<T> = object : LiveData<T>() {
    private var subscription: Disposable? = null

    override fun onActive() {
        subscription = this@asLiveData.subscribe { postValue(it) }
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}

/** [observer] gets this stream's values while [owner] is active. */
fun <T : Any> Observable<T>.observe(owner: LifecycleOwner, observer: Observer<in T>) = asLiveData().observe(owner, observer)

/** [block] gets this stream's values while [owner] is active. */
fun <T : Any> Observable<T>.observeWithSwapped(owner: LifecycleOwner, block: (T) -> Unit) = asLiveData().observeWithSwapped(owner, block)
