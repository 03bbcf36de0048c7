package app.util2

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/** Rx helpers the app's timers use. */
object ObservableUtils {

    /** Ticks 0, 1, 2, … after [initialDelay], then every [period], on the computation scheduler. */
    @JvmStatic
    fun interval(initialDelay: Long, period: Long, unit: TimeUnit): Observable<Long> =
        Observable.interval(initialDelay, period, unit)
}
