package common

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** Turns a stream source into an Observable, so its operators can be applied. */
object Streams {
    /** The source itself when it is an Observable already, otherwise an Observable wrapping it. */
    @JvmStatic
    fun <T : Any> observe(source: ObservableSource<T>): Observable<T> = Observable.wrap(source)
}
