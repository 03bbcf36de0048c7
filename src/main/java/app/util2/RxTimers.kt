package app.util2

/** RxJava's Observable, under the name the vehicle poller calls its interval factory by. */
typealias RxTimers = io.reactivex.rxjava3.core.Observable<*>
