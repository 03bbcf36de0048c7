/*
 * Serves as an RxJava Supplier that does one of two jobs, chosen by index. Index 0 treats the
 * payload as the passenger event worker. It logs a debug "processed" message with caller details
 * when debug logging is on, and returns the worker's success result. Any other index treats the
 * payload as an Intent and wraps its SESSION_ID extra in an Authorised result.
 */
package app.passenger.events

import android.content.Intent
import auth.result.Authorised
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.passenger_events.impl.ZenbeVoPassengerEventWorker
import diagnostics.StackTraces
import androidx.work.ListenableWorker
import io.reactivex.rxjava3.functions.Supplier
import java.util.Date
import java.util.Objects
import app.logging2.LogMessage
import app.logging2.Logger2

class PassengerEventTask(
    val index: Int,
    val param_payload: Any,
) : Supplier<Any?>{
    override fun get(): Any? {
        when(index){
            0 -> {
                param_payload as ZenbeVoPassengerEventWorker
                val level = LogLevel.DEBUG
                // Checking the level first means the stack trace is captured only when the message
                // will actually be logged.
                if (Logger2.isEnabled(level)) {
                    val elements = StackTraces.current("stackTrace")
                    // Frame of the logging caller, or the last one on shorter stacks.
                    val element = when {
                        // For example, 10 frames pick elements[4], 3 frames pick elements[2], and
                        // an empty stack gives "n/a" and -1 in the log message.
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    val message = "=== Passenger event processed!"
                    Logger2.log(
                        LogMessage(
                            message,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            ZenbeVoPassengerEventWorker::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
                // Returns the worker's success result whether or not logging ran.
                return ListenableWorker.Result.success()
            }
            else -> {
                param_payload as Intent
                // A missing SESSION_ID extra makes requireNonNull throw NullPointerException, so
                // Authorised is never built with a null session id.
                val sessionId = Objects.requireNonNull(param_payload.getStringExtra("SESSION_ID"))!!
                return Authorised(sessionId)
            }
        }
    }
}
