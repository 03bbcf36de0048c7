/*
 * Rx mapping function shared through three instances chosen by kind. Kind 0 wraps a password
 * strength as a success value, and kind 1 wraps an error in a Single. Any other kind turns a user
 * account into a federated success.
 */
package app.di3

import account.PasswordStrength
import account.UserAccount
import holder.ErrorValue
import holder.SuccessValue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ResultMapper(private val kind: Int) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        when (this.kind) {
            0 -> {
                return SuccessValue(it as PasswordStrength)
            }
            1 -> {
                return Single.just(ErrorValue(error = it as Throwable))
            }
            else -> {
                return FederatedLoginSuccess((it as UserAccount).emailVerified)
            }
        }
    }

    companion object {
        @JvmField
        val RESULT_MAPPER = ResultMapper(0)
        @JvmField
        val ERROR_MAPPER = ResultMapper(1)
        @JvmField
        val STATE_MAPPER = ResultMapper(2)
    }
}
