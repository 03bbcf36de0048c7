/*
 * Routes one Rx result into LoginViewModel's live data, with kind choosing how the value is read
 * and where it is posted. Kind 0 handles password strength, 1 handles password errors, 2 handles
 * finished sign-in, 3 handles reset errors, and 4 and above handle federated results. Each branch
 * casts its input, so a handler must be paired with a stream of the matching type.
 */
package app.di3

import account.PasswordStrength
import account.UserAccount
import co.zenbevo.android.lib.networking.error.ApiErrors
import app.resource.ValueHolder

class LoginResultHandler(private val owner: LoginViewModel, private val kind: Int)
    : ((Any) -> Unit) {

    override fun invoke(it: Any) {
        val owner = this.owner
        when (this.kind) {
            0 -> {
                val checked: ValueHolder<*> = it as ValueHolder<*>
                // The held strength may be null and is posted either way.
                owner.signInState.postValue(PasswordStrengthChecked(checked.get() as PasswordStrength?))
            }
            1 -> {
                // An API error with code PasswordFormatInvalid posts DayComparator instead of a
                // LoginError.
                val error = ApiErrors.hasCode("PasswordFormatInvalid", (it as Throwable))
                val liveData = owner.signInState
                if (error) {
                    liveData.postValue(DayComparator)
                } else {
                    liveData.postValue(LoginError(it))
                }
            }
            2 -> {
                owner.signInState.postValue(LoginComplete((it as UserAccount).firstName))
            }
            3 -> {
                // This error goes to errorState, not signInState.
                owner.errorState.postValue(SignInError(it as Throwable))
            }
            4 -> {
                owner.providerState.postValue(FederatedLoginError(it as Throwable))
            }
            else -> {
                // Any kind above 4 reports federated success with the account's email-verified
                // flag.
                owner.providerState.postValue(FederatedLoginSuccess((it as UserAccount).emailVerified))
            }
        }
    }

}
