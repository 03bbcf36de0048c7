/*
 * Builds the streams that keep the reservations list current, with kind choosing the step. Kind 1
 * is the entry point: when the app is visible, each signal from refreshSubject (plus one on
 * subscribe) starts a kind 0 interval, and each tick starts a DispatchTask. When the app state is
 * unknown, kind 1 instead reads the cache and hands the result to SignInStateHandler kind 1. Any
 * other kind stamps a list with the current time.
 */
package reservations

import appstate.AppState
import appstate.AppStateUnknown
import appstate.Visible
import cache.CacheCallable
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.reservations_api.impl.ReservationsManagerImpl
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.debug.AppHelpers
import app.dispatch5.DispatchTask
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util3.ClassResolver
import app.resource.Loading
import signal.Signal
import util.DateTimeUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import app.util2.JsonConverter

/**
 * Builds the reservation refresh streams for the reservations manager.
 */
class ForegroundRefreshMapper(@JvmField val owner: ReservationsManagerImpl,
                              @JvmField val kind: Int): Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): Any {
        // Inside with(owner), `this` is the manager, not the mapper, so the branches read its
        // config, refreshSubject and clock directly.
        return with (owner) {
            // The last branch returns a copy of the list with updatedAt taken from the manager's
            // clock, leaving the input model unchanged.
            when (kind) {
                0 -> {
                    val source = ClassResolver.classOf(this)
                    val level = LogLevel.DEBUG
                    if (Logger2.isLoggable(level)) {
                        val elements = AppHelpers.stackTrace("stackTrace")
                        // Picks the fifth stack frame as the reported call site. With 1 to 4
                        // frames the last one is used; with none, the method is "n/a" and the line
                        // is -1.
                        val element = when {
                            elements.isEmpty() -> null
                            elements.size <= 4 -> elements[elements.size - 1]
                            else -> elements[4]
                        }
                        Logger2.log(LogMessage("=== Starting foreground reservations refresh interval...", level, Date(),
                            Thread.currentThread().id, Thread.currentThread().name, null, null, source,
                            element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                    }
                    // Both casts throw ClassCastException if the manager holds a different config
                    // type.
                    val settings = (config as AppClientConfig).config as RemoteConfigSettings
                    val refreshInterval = settings.reservationsRefreshTimeMs
                    // An initial delay of 0 emits tick 0 at once, so a refresh starts immediately.
                    // For example, a setting of 60000 then ticks every minute after that.
                    Observable.interval(0L, refreshInterval.toLong(), TimeUnit.MILLISECONDS)
                }
                1 -> {
                    // Input that is not an AppState throws ClassCastException. Because switchMap
                    // is used, a new refreshSubject signal drops the running interval and restarts
                    // its timer at zero. Each tick likewise replaces the previous DispatchTask
                    // stream.
                    when (val appState = it as AppState) {
                        is Visible ->
                            refreshSubject.startWithItem(Signal)
                                .switchMap(ForegroundRefreshMapper(this, 0) as Function<Any, Observable<Any>>)
                                .switchMap(DispatchTask(10, this) as Function<Any, Observable<Any>>)
                        // Otherwise load the cached list, fetching from the network once if nothing is cached
                        is AppStateUnknown -> Maybe.fromCallable(CacheCallable(3, this))
                            .map(ReservationListMapper.MAPPER_TO_LOADED)
                            .switchIfEmpty(Single.just(Loading(null)))
                            .toObservable()
                            .switchMap(SignInStateHandler(this, 1) as Function<Any, Observable<Any>>)
                    }
                }
                else -> (it as ReservationListModel).copy(updatedAt = DateTimeUtils.now(clock))
            }
        }
    }
}
