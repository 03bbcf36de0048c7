/*
 * Three mappings chosen by kind. Kind 0 takes a signed-in flag and returns a Completable. When
 * signed in, it asks TicketRefreshWorker for a periodic request and enqueues it with WorkManager
 * only if one is returned. When signed out, it cancels the ticket refresh at once and returns a
 * Completable that runs ReservationsAction(4, repository) on subscription. Kind 1 fetches from the
 * network only for a LoadingState and passes any other holder through unchanged. Other kinds
 * re-stamp a TicketListModel with the current time. Each branch logs at DEBUG, naming a caller
 * frame, when that level is enabled.
 */
package app.tickets2

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import reservations.ReservationsAction
import app.diagnostics.StackTraces
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util2.DateTimeUtils
import app.util3.ClassResolver
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketWorker
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import java.util.Date
import app.resource.LoadingState
import app.resource.ValueHolder

internal class TicketSyncFunction(
    val repository: ZenbeVoTicketManager,
    val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        when (kind) {
            0 -> {
                val isSignedIn = value as Boolean
                val level = LogLevel.DEBUG
                return if (isSignedIn) {
                    val source = ClassResolver.classOf(repository)
                    if (Logger2.isEnabled(level)) {
                        // RefreshTickFunction, ForegroundRefreshFunction and this class share the
                        // same caller-frame rule: frame 4, or the last frame when there are four
                        // or fewer.
                        val stackTrace = StackTraces.capture("stackTrace")
                        // Picks the calling frame for the log entry
                        val caller = if (stackTrace.isEmpty()) {
                            null
                        } else if (stackTrace.size <= 4) {
                            stackTrace[stackTrace.size - 1]
                        } else {
                            stackTrace[4]
                        }
                        Logger2.log(
                            LogMessage(
                                "== User signed in. Setting up ticket sync.",
                                level,
                                Date(),
                                Thread.currentThread().id,
                                Thread.currentThread().name,
                                null,
                                null,
                                source,
                                caller?.methodName ?: "n/a",
                                caller?.lineNumber ?: -1
                            )
                        )
                    }
                    // The cast assumes refreshWorker is a TicketRefreshWorker; any other type
                    // throws ClassCastException.
                    val worker = repository.refreshWorker as TicketRefreshWorker
                    // Only a non-null request is logged and enqueued; a null result skips both.
                    val request = worker.runWorkerIfChanged(ZenbeVoTicketWorker::class, null)
                    if (request != null) {
                        if (Logger2.isEnabled(level)) {
                            val stackTrace = StackTraces.capture("stackTrace")
                            val caller = if (stackTrace.isEmpty()) {
                                null
                            } else if (stackTrace.size <= 4) {
                                stackTrace[stackTrace.size - 1]
                            } else {
                                stackTrace[4]
                            }
                            // This entry names TicketRefreshWorker as its source rather than the
                            // repository's class.
                            Logger2.log(
                                LogMessage(
                                    "Starting ticket refresh",
                                    level,
                                    Date(),
                                    Thread.currentThread().id,
                                    Thread.currentThread().name,
                                    null,
                                    null,
                                    TicketRefreshWorker::class.java,
                                    caller?.methodName ?: "n/a",
                                    caller?.lineNumber ?: -1
                                )
                            )
                        }
                        // Unique work under "tickets_background_refresh" with the UPDATE policy
                        // updates an existing periodic work of that name instead of queuing a
                        // second one.
                        WorkManager.getInstance(worker.context).enqueueUniquePeriodicWork("tickets_background_refresh", ExistingPeriodicWorkPolicy.UPDATE, request)
                    }
                    // The sync setup is already done during apply; the returned Completable just
                    // completes on subscription.
                    CompletableEmpty.INSTANCE
                } else {
                    val source = ClassResolver.classOf(repository)
                    if (Logger2.isEnabled(level)) {
                        val stackTrace = StackTraces.capture("stackTrace")
                        val caller = if (stackTrace.isEmpty()) {
                            null
                        } else if (stackTrace.size <= 4) {
                            stackTrace[stackTrace.size - 1]
                        } else {
                            stackTrace[4]
                        }
                        Logger2.log(
                            LogMessage(
                                "== User signed out. Clear ticket list. Stop all work.",
                                level,
                                Date(),
                                Thread.currentThread().id,
                                Thread.currentThread().name,
                                null,
                                null,
                                source,
                                caller?.methodName ?: "n/a",
                                caller?.lineNumber ?: -1
                            )
                        )
                    }
                    (repository.refreshWorker as TicketRefreshWorker).cancelTicketRefresh()
                    // Cancellation has already happened when apply ran; ReservationsAction(4,
                    // repository) runs only once this Completable is subscribed.
                    CompletableFromAction(ReservationsAction(4, repository))
                }
            }
            1 -> {
                // Unchecked cast; only the LoadingState check below relies on the holder's runtime
                // type.
                val status = value as ValueHolder<TicketListModel>
                // The background path sends LoadingState only when no stored list exists, so this
                // is its one network fetch; a Success holder is re-emitted as is.
                return if (status is LoadingState<*>) {
                    val source = ClassResolver.classOf(repository)
                    val level = LogLevel.DEBUG
                    if (Logger2.isEnabled(level)) {
                        val stackTrace = StackTraces.capture("stackTrace")
                        val caller = if (stackTrace.isEmpty()) {
                            null
                        } else if (stackTrace.size <= 4) {
                            stackTrace[stackTrace.size - 1]
                        } else {
                            stackTrace[4]
                        }
                        Logger2.log(
                            LogMessage(
                                "=== Fetching tickets from network once in background...",
                                level,
                                Date(),
                                Thread.currentThread().id,
                                Thread.currentThread().name,
                                null,
                                null,
                                source,
                                caller?.methodName ?: "n/a",
                                caller?.lineNumber ?: -1
                            )
                        )
                    }
                    repository.getFromNetwork()
                } else {
                    // Observable.just emits the holder once and completes, so a stored list
                    // produces no further items from this branch.
                    Observable.just(status)
                }
            }
            else -> {
                val list = value as TicketListModel
                // This copies the list with the current time read from repository.clock.
                return list.copy(timestamp = DateTimeUtils.now(repository.clock))
            }
        }
    }
}
