package rxext

import io.reactivex.rxjava3.core.Observable

/** The latest of this and [other], combined by [combiner] each time either emits (combineLatest). */
fun <A : Any, B : Any, R : Any> Observable<A>.combine(other: Observable<B>, combiner: (A, B) -> R): Observable<R> =
    Observable.combineLatest(this, other) { a, b -> combiner(a, b) }
