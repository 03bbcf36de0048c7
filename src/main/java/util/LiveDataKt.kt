package util

import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The stream as LiveData: subscribed while the LiveData has active observers, each item posted.
 * An error is thrown, as LiveDataReactiveStreams does, since LiveData has no error channel.
 */
fun <T : Any> Observable<T>.toLiveData(): LiveData<T> = object : LiveData<T>() {
    private var subscription: Disposable? = null

    override fun onActive() {
        subscription = this@toLiveData.subscribe({ postValue(it) }) { error ->
            throw RuntimeException("LiveData does not handle errors. Errors from publishers should be handled upstream and propagated as state", error)
        }
    }

    override fun onInactive() {
        subscription?.dispose()
        subscription = null
    }
}
