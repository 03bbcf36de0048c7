package extensions

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** Observable.combineLatest of two sources with a Kotlin combiner: emits once both have a value. */
fun <A : Any, B : Any, R : Any> combineLatest(
    first: ObservableSource<out A>,
    second: ObservableSource<out B>,
    combiner: (A, B) -> R
): Observable<R> = Observable.combineLatest(first, second) { a, b -> combiner(a, b) }

/**
 * Observable.combineLatest of two sources with a Kotlin combiner (the kind classes' two-argument
 * functions): emits once both have a value; the combiner gives no null.
 */
fun <A : Any, B : Any> combineWith(
    first: ObservableSource<out A>,
    second: ObservableSource<out B>,
    combiner: (A, B) -> Any?
): Observable<Any> = Observable.combineLatest(first, second) { a, b -> checkNotNull(combiner(a, b)) }
