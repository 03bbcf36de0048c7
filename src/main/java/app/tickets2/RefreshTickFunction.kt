/*
 * Builds the ticket refresh streams. For an AppStates value, Foreground merges an immediate Tick
 * with repository.refreshRequests and switch-maps each one first to a kind-0 instance of this
 * class and then to ForegroundRefreshFunction kind 0, so every interval emission triggers a
 * network fetch. Background reads the stored tickets as Success, or LoadingState(null) when none
 * are stored, and hands that to TicketSyncFunction kind 1. Kind 0 turns a Tick into an interval
 * timed by remote config.
 */
package app.tickets2

import app.config4.RemoteConfigSettings
import app.diagnostics.StackTraces
import app.logging2.LogMessage
import app.logging2.Logger2
import app.signal.Tick
import appstate.AppStates
import appstate.AppStates.Background
import appstate.AppStates.Foreground
import app.util2.RxIntervals
import app.util3.ClassResolver
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle
import java.util.Date
import java.util.concurrent.TimeUnit
import app.resource.LoadingState

internal class RefreshTickFunction(
    val repository: ZenbeVoTicketManager,
    val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        when (kind) {
            0 -> {
                value as Tick
                val source = ClassResolver.classOf(repository)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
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
                            "=== Tick Tock. Starting foreground ticket refresh interval...",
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
                // The config is read on each Tick or refresh request, so a changed period applies
                // from the next one.
                val config = repository.configProvider.get() as RemoteConfigSettings

                // Start delay 0 and period ticketStaleRefreshDurationInMs, both in milliseconds; a
                // value of 60000 gives a 60-second period.
                return RxIntervals.interval(
                    0L,
                    config.ticketStaleRefreshDurationInMs,
                    TimeUnit.MILLISECONDS
                )
            }
            else -> {
                value as AppStates
                return when (value) {
                    // Because of switchMap, each refresh request drops the running interval and
                    // starts a new one at delay 0, and each new interval emission drops any fetch
                    // still running.
                    Foreground -> Observable.merge(
                        Observable.just(Tick),
                        repository.refreshRequests
                    )
                        .switchMap(RefreshTickFunction(repository, 0) as Function<Any, Observable<Any>>)
                        .switchMap(ForegroundRefreshFunction(repository, 0) as Function<Any, Observable<Any>>)
                    Background -> {
                        // LOADED wraps a stored list in Success, which TicketSyncFunction passes
                        // through; only the empty case, LoadingState(null), leads to a network
                        // fetch.
                        val filter = repository.filterTickets(repository.getUserStore(), false)
                        val map = MaybeMap(filter, TicketStateMapper.LOADED)
                        val just = Single.just(LoadingState<TicketListModel>(null))
                        MaybeSwitchIfEmptySingle(map, just)
                            .toObservable()
                            .switchMap(TicketSyncFunction(repository, 1) as Function<Any, Observable<Any>>)
                    }
                }
            }
        }
    }
}
