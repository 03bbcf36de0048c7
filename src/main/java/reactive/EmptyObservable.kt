package reactive

import io.reactivex.rxjava3.core.Observable

/** The stream that ends at once with no item, as the alert mappers answer for a list they drop. */
object EmptyObservable {
    @JvmStatic
    fun create(): Observable<Any> = Observable.empty()
}
