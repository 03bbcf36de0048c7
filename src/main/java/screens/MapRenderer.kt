package screens

import app.emailverification.EmailVerificationDialogs
import app.error.UiEventHandler
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import emailverification.EmailVerificationHost
import io.reactivex.rxjava3.disposables.CompositeDisposable
import travel.nornerio.app.activities.BaseNornerioFragment
import v4.DialogManager

/**
 * The reservations tab as the email verification dialogs run on it: the EmailVerificationHost
 * contract in the property form the tab implements (as the wallet implements it in function form).
 * Only a BaseNornerioFragment implements it; its subscriptions are the fragment's own.
 */
interface MapRenderer : EmailVerificationHost {
    /** The account view model (AccountViewModel) the user info is loaded through. */
    val reservationsViewModel: account.BaseViewModel

    val dialogManager: DialogManager

    /** Whether the screen shows its signed-in state (the host's sign-in flag). */
    var isReservationsLoaded: Boolean

    val uiEventHandler: UiEventHandler

    /** Releases what the screen registered on its view model. */
    fun releaseResources()

    /** The verification dialogs' responses, registered under this screen's dialog ids. */
    val dialogArgs: Map<String, Map<DialogResponse, () -> Unit>>
        get() = EmailVerificationDialogs.buildDialogs(this)
            .mapValues { (_, responses) -> responses.mapValues { (_, action) -> { action(); Unit } } }

    override fun compositeDisposable(): CompositeDisposable = (this as BaseNornerioFragment).compositeDisposable

    override fun dialogManager(): DialogManager = dialogManager

    override fun isSignInVisible(): Boolean = isReservationsLoaded

    override fun setSignInVisible(visible: Boolean) {
        isReservationsLoaded = visible
    }

    override fun uiEventHandler(): UiEventHandler = uiEventHandler

    override fun accountProvider(): Any = reservationsViewModel

    override fun startVerification() = EmailVerificationDialogs.startVerification(this)
}
