/*
 * Password reset failure state wrapping the throwable, printed as Error.
 */
package app.di3

data class SignInError(val error: Throwable) : ResetPasswordState() {
    override fun toString(): String = "Error(error=$error)"
}
