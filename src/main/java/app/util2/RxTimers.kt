package app.util2

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

object RxTimers {
    /** Ticks after [initialDelay], then every [period]. */
    fun interval(initialDelay: Long, period: Long, unit: TimeUnit): Observable<Long> = Observable.interval(initialDelay, period, unit)
}
