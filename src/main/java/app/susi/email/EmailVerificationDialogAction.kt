package app.susi.email

import app.dialogs.dismissCurrentDialog
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import travel.nornerio.app.activities.susi.forced.emailVerification.EmailVerificationFragment

/** Dialog actions of [EmailVerificationFragment]; each of them dismisses the dialog being shown. */
class EmailVerificationDialogAction(
        private val fragment: EmailVerificationFragment,
        private val id: Int
) : () -> Unit {

    /**
     * Every id, including unknown ones, dismisses whichever dialog is current.
     */
    override fun invoke() {
        when (id) {
            0 -> dismissCurrentDialog(fragment.getDialogManager())
            else -> dismissCurrentDialog(fragment.getDialogManager())
        }
    }
}
