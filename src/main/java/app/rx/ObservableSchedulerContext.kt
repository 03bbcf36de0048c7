package app.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * Schedulers context is a wrapper around an Observable and a Scheduler.
 */
internal data class ObservableSchedulerContext<T : Any>(
    val source: Observable<T>,
    val scheduler: Scheduler
)
