package app.util3

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Combines the latest items of two observables with a Kotlin function: emits once both have
 * emitted, then on every item of either.
 */
object ObservableCombiner {
    @JvmStatic
    fun <A : Any, B : Any, R : Any> combineLatest(first: ObservableSource<out A>, second: ObservableSource<out B>, combiner: (A, B) -> R?): Observable<R> =
        Observable.combineLatest(first, second) { a, b -> combiner(a, b)!! }

    @JvmStatic
    fun <A : Any, B : Any, R : Any> combine(first: ObservableSource<out A>, second: ObservableSource<out B>, combiner: (A, B) -> R?): Observable<R> =
        combineLatest(first, second, combiner)

    /** Pairs the n-th items of two observables with a Kotlin function (a stream with itself skipped one: each item and the one after it). */
    @JvmStatic
    fun <A : Any, B : Any, R : Any> zip(first: ObservableSource<out A>, second: ObservableSource<out B>, combiner: (A, B) -> R?): Observable<R> =
        Observable.zip(first, second) { a, b -> combiner(a, b)!! }
}
