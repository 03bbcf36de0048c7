/*
 * Serves as one callback for three sign-out outcomes, selected by type. Type 0 logs an error, type
 * 1 posts it as ErrorState, and any other type expects a UserInfo and posts a result. Values are
 * cast without checks, so what the caller passes must match the type.
 */
package app.lambdas3

import app.account.model.UserInfo
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import java.util.Date

class SignOutCallback(private val owner: SignOutViewModel, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val error = value as Throwable
                val level = LogLevel.ERROR
                // When error logging is off, this skips building the stack trace and the message.
                if (Logger2.isEnabled(level)) {
                    val elements = AppHelpers.currentStackTrace("stackTrace")
                    // Take the frame at depth 4, or the last one when the trace is shorter.
                    var element: StackTraceElement? = null
                    if (elements.isNotEmpty()) {
                        // Example: 3 frames gives index 2, and 10 frames gives index 4. An empty
                        // trace leaves element null, which is logged as n/a and -1.
                        element = if (elements.size <= 4) elements[elements.size - 1] else elements[4]
                    }
                    val message: Any? = "=== An error occurred while signing out -> $error"
                    Logger2.log(
                        LogMessage(
                            message?.toString() ?: "null",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            SignOutViewModel::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
            }
            1 -> {
                val error = value as Throwable
                owner.authState.postValue(ErrorState(error))
            }
            else -> {
                val user = value as UserInfo
                // An invalid user is reported as an ErrorState holding a 401 response error
                // instead of a result.
                if (user.isValid()) {
                    // Only emailVerified passes from the user into the result.
                    owner.authState.postValue(SignOutResult(user.emailVerified))
                } else {
                    owner.authState.postValue(ErrorState(NetworkErrorException.Response(401, null, null)))
                }
            }
        }
    }
}
