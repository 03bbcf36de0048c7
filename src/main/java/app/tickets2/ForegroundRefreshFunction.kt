/*
 * Maps one Rx item according to kind. Kind 0 accepts any Number, logs a debug line and returns
 * repository.getFromNetwork(). Kind 1 stamps a TicketListModel copy with the time from
 * repository.clock. Every other kind treats the item as a Throwable and falls back to the tickets
 * stored in the user store, mapped through CachedFailureFunction with that error, or to a Failure
 * wrapping it when nothing is stored.
 */
package app.tickets2

import app.actions.CachedFailureFunction
import app.diagnostics.StackTraces
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util2.DateTimeUtils
import app.util3.ClassResolver
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeSwitchIfEmptySingle
import java.util.Date
import app.resource.Failure

internal class ForegroundRefreshFunction(
    val repository: ZenbeVoTicketManager,
    val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        when (kind) {
            0 -> {
                // The cast only checks the item's type; its value is not used.
                value as Number
                val source = ClassResolver.classOf(repository)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val stackTrace = StackTraces.capture("stackTrace")
                    // Picks the calling frame for the log entry
                    val caller = if (stackTrace.isEmpty()) {
                        null
                    } else if (stackTrace.size <= 4) {
                        // With four or fewer frames the last one is used, so three frames give
                        // index 2; otherwise index 4 is named.
                        stackTrace[stackTrace.size - 1]
                    } else {
                        stackTrace[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "=== Foreground ticket refresh fetching tickets from network...",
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
                return repository.getFromNetwork()
            }
            1 -> {
                val model = value as TicketListModel
                return model.copy(timestamp = DateTimeUtils.now(repository.clock))
            }
            else -> {
                val throwable = value as Throwable
                // Passing true here sets this read apart from the background path, which passes
                // false.
                val filter = repository.filterTickets(repository.getUserStore(), true)
                val map = MaybeMap(filter, CachedFailureFunction(throwable, 2))
                val just = Single.just(Failure<Any>(error = throwable))
                // An empty Maybe switches to the Failure Single, so an empty store still yields a
                // single Failure value.
                return MaybeSwitchIfEmptySingle(map, just)
            }
        }
    }
}
