/*
 * Logs a debug message each time a token is accepted, with the wording chosen by kind: 0 for a
 * plain authorization, 1 for a federated one, and any other value for a refresh. Each branch names
 * the source class resolved from the account. Only when debug logging is enabled does it capture a
 * stack trace, tagging the message with one frame's method name and line, the current time and the
 * current thread's id and name.
 */
package app.auth

import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.util3.ClassResolver
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.logging.LogLevel
import io.reactivex.rxjava3.functions.Consumer
import java.util.Date

class TokenAuthLogger(val auth: TicketAccount, val kind: Int) :
    Consumer<TokenModel> {
    override fun accept(t: TokenModel) {
        // The three branches differ only in message text; the token's string form is embedded in
        // each one.
        when (kind) {
            0 -> {
                val source = ClassResolver.resolveClass(this.auth)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    // The trace is only built after the level check, so no stack is captured while
                    // debug logging is off.
                    val stackTrace = AppHelpers.getStackTrace("stackTrace")
                    // Frame 4, or the last frame when the trace is shorter
                    val element = if (stackTrace.isEmpty()) null
                    else if (stackTrace.size <= 4) stackTrace[stackTrace.size - 1]
                    else stackTrace[4]
                    // Example: a trace of 3 frames uses index 2 and a trace of 6 uses index 4. An
                    // empty trace logs method n/a and line -1.
                    Logger2.log(
                        LogMessage(
                            "Token authorized successfully $t",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            source,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1,
                        )
                    )
                }
            }
            1 -> {
                val source = ClassResolver.resolveClass(this.auth)
                val level = LogLevel.DEBUG
                // As in the plain branch, nothing is logged or captured unless the debug level is
                // enabled.
                if (Logger2.isEnabled(level)) {
                    val stackTrace = AppHelpers.getStackTrace("stackTrace")
                    // Frame 4, or the last frame when the trace is shorter
                    val element = if (stackTrace.isEmpty()) null
                    else if (stackTrace.size <= 4) stackTrace[stackTrace.size - 1]
                    else stackTrace[4]
                    Logger2.log(
                        LogMessage(
                            "Federated token authorized successfully $t",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            source,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1,
                        )
                    )
                }
            }
            else -> {
                val source = ClassResolver.resolveClass(this.auth)
                val level = LogLevel.DEBUG
                // Any kind other than 0 or 1 lands here, including negative values.
                if (Logger2.isEnabled(level)) {
                    val stackTrace = AppHelpers.getStackTrace("stackTrace")
                    // Frame 4, or the last frame when the trace is shorter
                    val element = if (stackTrace.isEmpty()) null
                    else if (stackTrace.size <= 4) stackTrace[stackTrace.size - 1]
                    else stackTrace[4]
                    Logger2.log(
                        LogMessage(
                            "Token refreshed successfully $t",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            source,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1,
                        )
                    )
                }
            }
        }
    }
}
