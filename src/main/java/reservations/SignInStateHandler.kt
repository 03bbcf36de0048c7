/*
 * Maps sign-in changes, cached reservation results and errors to the streams the reservations
 * manager runs, with kind choosing which input is expected. On sign-in it schedules the periodic
 * background refresh and completes. On sign-out it cancels all scheduled work and returns a
 * Completable that clears the list when subscribed. A Loading result triggers a network fetch
 * while any other result passes through, and an error is paired with the cached list when the
 * cache yields one.
 */
package reservations

import cache.CacheCallable
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.reservations_api.impl.ReservationsManagerImpl
import co.zenbevo.android.lib.reservations_api.impl.ZenbeVoReservationsWorker
import app.debug.AppHelpers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util3.ClassResolver
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import java.util.Date

class SignInStateHandler(@JvmField val owner: ReservationsManagerImpl,
                         @JvmField val kind: Int): Function<Any, Any> {

    /**
     * with(owner) makes the manager the receiver of the private extensions, so they read its
     * scheduler and other members. An input of the wrong type throws ClassCastException at the
     * cast.
     */
    override fun apply(value: Any): Any =
        with (owner) {
            when (kind) {
                0 -> apply1(value as Boolean)
                1 -> apply2(value as Resource<*>)
                else -> apply3(value as Throwable)
            }

        }

    /**
     * Scheduling and cancelling happen while apply runs, not when the returned Completable is
     * subscribed.
     */
    private fun ReservationsManagerImpl.apply1(isNowSignedIn: Boolean): Completable {
        val level = LogLevel.DEBUG
        return if (isNowSignedIn) {
            val source = ClassResolver.classOf(this)
            if (Logger2.isLoggable(level)) {
                val elements = AppHelpers.stackTrace("stackTrace")
                // Uses the fifth stack frame as the call site, falling back to the last frame for
                // short stacks, or to "n/a" and -1 when there are none.
                val element = when {
                    elements.isEmpty() -> null
                    elements.size <= 4 -> elements[elements.size - 1]
                    else -> elements[4]
                }
                Logger2.log(LogMessage("== User signed in and reservations enabled. Starting work.", level, Date(),
                    Thread.currentThread().id, Thread.currentThread().name, null, null, source,
                    element?.methodName ?: "n/a", element?.lineNumber ?: -1))
            }
            val workScheduler = scheduler as WorkScheduler
            // When findWork returns null, nothing is enqueued, but the method still returns a
            // completed Completable.
            workScheduler.findWork(ZenbeVoReservationsWorker::class, null)?.let {
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.stackTrace("stackTrace")
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(LogMessage("Starting reservations background refresh", level, Date(),
                        Thread.currentThread().id, Thread.currentThread().name, null, null, WorkScheduler::class.java,
                        element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }
                // The unique name together with the UPDATE policy means a repeated sign-in updates
                // the existing periodic work instead of adding a second one.
                androidx.work.WorkManager.getInstance(workScheduler.context).enqueueUniquePeriodicWork("reservations_background_refresh", androidx.work.ExistingPeriodicWorkPolicy.UPDATE, it)
            }
            Completable.complete()
        } else {
            val source = ClassResolver.classOf(this)
            if (Logger2.isLoggable(level)) {
                val elements = AppHelpers.stackTrace("stackTrace")
                val element = when {
                    elements.isEmpty() -> null
                    elements.size <= 4 -> elements[elements.size - 1]
                    else -> elements[4]
                }
                Logger2.log(LogMessage("== User signed out or reservations disabled. Clear reservations list. Stop all work.", level, Date(),
                    Thread.currentThread().id, Thread.currentThread().name, null, null, source,
                    element?.methodName ?: "n/a", element?.lineNumber ?: -1))
            }
            (scheduler as WorkScheduler).cancelAllWork()
            // The work is cancelled at once, but ReservationsAction kind 0 clears the state and
            // stored list only when this Completable is subscribed.
            Completable.fromAction(ReservationsAction(0, this))
        }
    }

    /**
     * Handles the cache result from ForegroundRefreshMapper's unknown-state path. Loading means
     * the cache was empty, so fetchWithFallback runs; a Success from the cache is re-emitted
     * unchanged.
     */
    private fun ReservationsManagerImpl.apply2(value: Resource<*>): Observable<*> {
        return when (value) {
            is Loading<*> -> {
                val source = ClassResolver.classOf(this)
                val level = LogLevel.DEBUG
                if (Logger2.isLoggable(level)) {
                    val elements = AppHelpers.stackTrace("stackTrace")
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(LogMessage("=== Fetching reservations from network once in background...", level, Date(),
                        Thread.currentThread().id, Thread.currentThread().name, null, null, source,
                        element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }
                fetchWithFallback()
            }
            else -> Observable.just(value)
        }
    }

    /**
     * If the cache yields a list, ErrorWrapper kind 0 returns a Failure holding that list and the
     * error. If the cache is empty, the Failure carries only the error.
     */
    private fun ReservationsManagerImpl.apply3(e: Throwable): Single<Any> =
        Maybe.fromCallable(CacheCallable(3, this)).map(ErrorWrapper(e, 0))
            .switchIfEmpty(Single.just(Failure<Any>(error = e)))

}
