package emailverification

import app.error.UiEventHandler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import v4.DialogManager

/**
 * A screen that asks a signed-in user to verify their email (the wallet, the reservations):
 * app.emailverification's dialogs run on it. The defaults cover screens with no loading indicator
 * of their own.
 */
interface EmailVerificationHost {
    fun compositeDisposable(): CompositeDisposable

    fun dialogManager(): DialogManager

    fun isSignInVisible(): Boolean

    fun uiEventHandler(): UiEventHandler

    /** The account view model (app.account.AccountViewModel) the user info is loaded through. */
    fun accountProvider(): Any

    fun setSignInVisible(visible: Boolean)

    fun startVerification()

    /** Shows or hides the screen's busy state while a check runs. */
    fun setLoading(loading: Boolean) {}

    /** Checks the verification again. */
    fun refreshStatus() = startVerification()

    /** The email is verified: the sign-in prompt is no longer needed. */
    fun onEmailVerified() = setSignInVisible(false)

    /** Whether an unverified result offers "try again" rather than the failure dialog. */
    fun canRetry(): Boolean = true
}
