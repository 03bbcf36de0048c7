package app.util2

/** RxJava's Observable, under the name the refresh timers call its interval factory by. */
typealias RxIntervals = io.reactivex.rxjava3.core.Observable<*>
