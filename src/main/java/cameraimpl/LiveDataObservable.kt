package cameraimpl

import android.os.Handler
import android.os.Looper
import androidx.camera.core.impl.Observable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import app.scheduling.DispatchRunnable
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * An observable whose values live in a LiveData ([X]), read and observed on the main thread:
 * DispatchRunnable kind 12 removes an observer's adapter from it, kind 13 completes a fetch with
 * its current value (an error before any value was posted), kind 14 hands a value to an observer.
 */
class LiveDataObservable : Observable<Any?> {
    @JvmField
    val X: MutableLiveData<ObservedValue> = MutableLiveData()

    private val observers = HashMap<Observable.Observer<in Any?>, ObserverAdapter>()
    private val main = Executor { Handler(Looper.getMainLooper()).post(it) }

    fun postValue(value: Any?) {
        X.postValue(ObservedValue(value))
    }

    override fun fetchData(): ListenableFuture<Any?> = CallbackToFutureAdapter.getFuture { completer ->
        main.execute(DispatchRunnable(this, 13, completer))
        "${this}[fetch]"
    }

    override fun addObserver(executor: Executor, observer: Observable.Observer<in Any?>) {
        synchronized(observers) {
            observers[observer]?.let { removeObserver(observer) }
            @Suppress("UNCHECKED_CAST")
            val adapter = ObserverAdapter(executor, observer as DataObserver)
            observers[observer] = adapter
            main.execute { X.observeForever(adapter) }
        }
    }

    override fun removeObserver(observer: Observable.Observer<in Any?>) {
        synchronized(observers) {
            val adapter = observers.remove(observer) ?: return
            adapter.disable()
            main.execute(DispatchRunnable(this, 12, adapter))
        }
    }
}
