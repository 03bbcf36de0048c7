/*
 * Publishes a received token into AuthManager's tokenSubject as a TokenState, logging a debug
 * entry first. Mode 0 logs "Authorize" and any other mode logs "Authorize Federated"; apart from
 * that text the two branches act the same. The entry records the manager's class, the current
 * thread, and a caller method and line taken from the current stack trace.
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

/**
 * Logs the authorisation at debug level and publishes the received token.
 */
class LoggingTokenHandler(@JvmField val manager: AuthManager, @JvmField val mode: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val model = value as TokenModel
                val source = ClassResolver.classOf(manager)
                val level = LogLevel.DEBUG
                // The stack trace is captured only when debug logging is enabled, but the token is
                // published either way.
                if (Logger2.isEnabled(level)) {
                    val elements = AppHelpers.currentStackTrace("stackTrace")
                    // Takes index 4 when there are more than four frames, otherwise the last one;
                    // three frames give index 2, and none gives "n/a" with line -1.
                    val element = if (elements.isEmpty()) {
                        null
                    } else if (elements.size <= 4) {
                        elements[elements.size - 1]
                    } else {
                        elements[4]
                    }
                    val message = "Authorize"
                    Logger2.log(
                        LogMessage(
                            message,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            source,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }

                // This is the subject AuthManager watches, so the store writer and any pending
                // whenAuthorized call see the new token.
                manager.tokenSubject.onNext(TokenState(model))
            }
            else -> {
                val model = value as TokenModel
                val source = ClassResolver.classOf(manager)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val elements = AppHelpers.currentStackTrace("stackTrace")
                    val element = if (elements.isEmpty()) {
                        null
                    } else if (elements.size <= 4) {
                        elements[elements.size - 1]
                    } else {
                        elements[4]
                    }
                    val message = "Authorize Federated"
                    Logger2.log(
                        LogMessage(
                            message,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            source,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }

                manager.tokenSubject.onNext(TokenState(model))
            }
        }
    }
}
