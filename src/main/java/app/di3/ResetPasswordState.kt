package app.di3

/**
 * State of a password reset: ResetInProgress, ResetComplete or SignInError.
 */
abstract class ResetPasswordState

object ResetInProgress : ResetPasswordState() {
    override fun toString(): String = "InProgress"
}

object ResetComplete : ResetPasswordState() {
    override fun toString(): String = "Complete"
}
