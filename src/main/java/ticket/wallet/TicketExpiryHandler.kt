package ticket.wallet

import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import co.zenbevo.android.lib.logging.LogLevel
import java.time.Clock
import java.util.Date

/**
 * Kind 0 is the onError handler of the status stream, and every other kind is its onNext handler.
 * t must match that role, or the cast throws.
 */
class TicketExpiryHandler(val owner: TicketViewHolder, val kind: Int) : Function1<Any?, Unit> {

    /**
     * Logs a [Throwable] from the status update stream, or updates the status of [owner]
     * for an emitted [Clock].
     */
    override fun invoke(t: Any?) = when(kind) {
        0 -> {
            val error = t as Throwable
            val level = LogLevel.ERROR
            // The error is only logged. RxJava ends a stream after onError, so no further status
            // updates arrive from that subscription.
            if (Logger2.isLoggable(level)) {
                val stackTrace = AppHelpers.captureStackTrace("stackTrace")
                // Frame of the caller, or the last one on short traces
                val element = when {
                    stackTrace.isEmpty() -> null
                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                    else -> stackTrace[4]
                }
                val message = "=== Unable to show ticket expiry time -> $error"
                Logger2.log(
                    LogMessage(
                        message, level, Date(),
                        Thread.currentThread().id, Thread.currentThread().name,
                        null, null, TicketViewHolder::class.java,
                        element?.methodName ?: "n/a", element?.lineNumber ?: -1))
            }
            Unit
        }
        else -> {
            val clock = t as Clock
            owner.updateStatus(clock)
            Unit
        }
    }

}
