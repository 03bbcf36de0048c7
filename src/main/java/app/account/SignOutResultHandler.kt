/*
 * Logs a sign-out failure at error level through Logger2 with the thread details and one stack
 * frame's method and line, attributed to AccountViewModel.
 */
package app.account

import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import co.zenbevo.android.lib.logging.LogLevel
import java.util.Date

class SignOutResultHandler(
    private val viewModel: AccountViewModel,
) : (Throwable) -> Unit {

    /** Logs an error raised while signing out. */
    override operator fun invoke(error: Throwable) {
        val level = LogLevel.ERROR
        // Skips the frame lookup, message and date when error logging is disabled.
        if (Logger2.isLoggable(level)) {
            val elements = AppHelpers.stackTrace("stackTrace")
            // Frame of the caller, or the outermost one when the stack is shorter
            val element = when {
                elements.isEmpty() -> null
                // For example, three frames pick index 2, while six frames pick index 4.
                elements.size <= 4 -> elements[elements.size - 1]
                else -> elements[4]
            }
            val message = "=== An error occurred while signing out -> $error"
            val date = Date()
            // Thread id and name are read here, so they describe whichever thread invoked the
            // handler.
            val threadId = Thread.currentThread().id
            val threadName = Thread.currentThread().name
            // Without a frame, the method is logged as n/a and the line as -1.
            val methodName = element?.methodName ?: "n/a"
            val lineNumber = element?.lineNumber ?: -1
            Logger2.log(
                LogMessage(
                    message,
                    level,
                    date,
                    threadId,
                    threadName,
                    null,
                    null,
                    AccountViewModel::class.java,
                    methodName,
                    lineNumber
                )
            )
        }
    }
}
