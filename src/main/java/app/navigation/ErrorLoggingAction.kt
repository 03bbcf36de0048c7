/*
 * Error callback that shows the token registration error on the coordinator's activity. If ERROR
 * is loggable, it then logs the throwable's text with the thread id, the thread name and one
 * caller frame from the current stack, tagged with the coordinator's class.
 */
package app.navigation

import co.zenbevo.android.lib.logging.LogLevel
import java.util.Date
import app.logging2.LogMessage
import app.logging2.Logger2
import travel.ticketless.app.navigation.NornerioPelmeTorCoordinator

internal class ErrorLoggingAction(
    private val navigator: NornerioPelmeTorCoordinator,
    private val variant: Int
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        when (variant) {
            0 -> navigator.activity.showTokenRegistrationError()
            else -> navigator.activity.showTokenRegistrationError()
        }
        val level = LogLevel.ERROR
        if (Logger2.isLoggable(level)) {
            // For example, a 10-frame stack gives index 4. A 4-frame stack gives index 3, since
            // index 4 would be out of range.
            val stackTrace = Thread.currentThread().stackTrace
            // Frame 4 of the stack, or the last frame when the stack is shorter
            val caller = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            // With no frame, the entry logs "n/a" as the method and -1 as the line.
            Logger2.log(
                LogMessage(
                    error.toString(),
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    NornerioPelmeTorCoordinator::class.java,
                    caller?.methodName ?: "n/a",
                    caller?.lineNumber ?: -1
                )
            )
        }
    }

}
