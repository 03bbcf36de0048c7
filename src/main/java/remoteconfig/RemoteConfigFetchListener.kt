/*
 * Turns completed Firebase tasks into log entries for the remote config store. RemoteConfigStore
 * attaches a listener with context 1 to its settings task and one with context 0 to each
 * fetchAndActivate task. onComplete sends context 0 to the refresh messages and any other value to
 * the initialization messages. Both paths log through logConfigEvent, which builds a LogMessage
 * only when Logger2 reports the level enabled, and tags it with a class, method name and line.
 */
package remoteconfig

import app.logging2.LogMessage
import app.logging2.Logger2
import co.zenbevo.android.lib.logging.LogLevel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.Date

internal class RemoteConfigFetchListener<TResult>(
    private val owner: RemoteConfigStore,
    private val context: Int,
) : OnCompleteListener<TResult> {
    private fun onInitialize(task: Task<*>) {
        val successful = task.isSuccessful
        when {
            // Both outcomes are logged, and only the failure branch attaches task.exception as the
            // error.
            successful -> logConfigEvent<RemoteConfigStore>(LogLevel.DEBUG, null) {
                "Initialized Firebase remote config."
            }
            !successful -> logConfigEvent<RemoteConfigStore>(LogLevel.ERROR, task.exception) {
                "Failed to initialize Firebase remote config."
            }
        }
    }

    private fun onRefresh(task: Task<*>) {
        val successful = task.isSuccessful
        when {
            successful -> logConfigEvent<RemoteConfigStore>(LogLevel.DEBUG, null) {
                "Fetched and activated latest Firebase remote config."
            }
            !successful -> logConfigEvent<RemoteConfigStore>(LogLevel.ERROR, task.exception) {
                "Failed to fetch Firebase remote config."
            }
        }
    }

    override fun onComplete(task: Task<TResult>) {
        when (context) {
            0 -> onRefresh(task)
            else -> onInitialize(task)
        }
    }
}

/**
 * The message lambda runs only when the level is enabled, and a null result is logged as the text
 * "null". T is recorded as the source class, so the listener's entries appear under
 * RemoteConfigStore.
 */
internal inline fun <reified T> logConfigEvent(level: LogLevel, error: Throwable?, message: () -> Any?) {
    if (Logger2.isEnabled(level)) {
        val stackTrace = Throwable().stackTrace
        // frame 4 of the trace, or the last frame when the trace is shorter
        val element = when {
            // An empty trace leaves element null, so the entry carries "n/a" and line -1.
            stackTrace.isEmpty() -> null
            stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
            else -> stackTrace[4]
        }
        Logger2.log(
            LogMessage(
                message()?.toString() ?: "null",
                level,
                Date(),
                Thread.currentThread().id,
                Thread.currentThread().name,
                error,
                null,
                T::class.java,
                element?.methodName ?: "n/a",
                element?.lineNumber ?: -1,
            )
        )
    }
}
