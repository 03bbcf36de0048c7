package app.lambdas3

/**
 * What the forced flow's email-verification screen asks of its coordinator (the
 * EmailVerificationPresenter): the user says the email is verified now, or signs out instead.
 */
interface EmailVerificationContract {
    fun onEmailVerificationDone()

    fun signOut()
}
