package app.util2

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

/** The source as an Observable, so its operators can be applied (itself when it is one already). */
fun <T : Any> observe(source: ObservableSource<T>): Observable<T> = Observable.wrap(source)
