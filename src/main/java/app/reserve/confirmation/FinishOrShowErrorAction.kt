/*
 * Zero-argument action bound to the confirmation fragment. Kind 0 finishes the activity reached
 * through the fragment's coordinator. Any other kind dismisses the dialog tagged
 * dialog:reservation_error through the fragment's dialog manager.
 */
package app.reserve.confirmation

import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import app.navigation.ActivityScopeHolder
import travel.nornerio.app.activities.reserve.confirmation.ReservationConfirmationFragment
import app.util2.ListUtils
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

class FinishOrShowErrorAction(val fragment: ReservationConfirmationFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // A coordinator that is not an ActivityScopeHolder throws ClassCastException here.
            0 -> with (this.fragment) {
                (coordinator as ActivityScopeHolder)
                    .activity
                    .finish()
            }
            else -> {
                val list = ListUtils.listOf("dialog:reservation_error")
                (fragment.getDialogManager() as ZenbeVoDialogManager).dismissDialogs(list)
            }
        }
    }

}
