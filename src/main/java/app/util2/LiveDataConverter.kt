package app.util2

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData as fromPublisher
import io.reactivex.rxjava3.core.Observable
import org.reactivestreams.Publisher
import util.toLiveData as fromObservable

/**
 * Turns an Rx stream into LiveData that is subscribed while it has active observers: a Publisher
 * through lifecycle-reactivestreams, an Observable through util.toLiveData.
 */
object LiveDataConverter {

    @JvmStatic
    fun <T : Any> toLiveData(source: Publisher<T>): LiveData<T> = source.fromPublisher()

    @JvmStatic
    fun <T : Any> toLiveData(source: Observable<T>): LiveData<T> = source.fromObservable()
}
