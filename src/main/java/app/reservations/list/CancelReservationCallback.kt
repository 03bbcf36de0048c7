/*
 * Handles the two values that start the cancel flow, both received untyped. Branch 0 takes a
 * Throwable and shows a one-button error dialog keyed by the fragment's prefix plus
 * ":CANCEL_ERROR". Any other branch takes a ReservationModel, stores it on the fragment and shows
 * a two-button dialog keyed ":CANCEL_CONFIRM". CancelReservationActions later reads that stored
 * reservation to cancel it or clears it, and dismisses the dialog by the same key.
 */
package app.reservations.list

import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import travel.nornerio.app.activities.main.reservations.reservationsList.ReservationsListFragment
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

// i selects the handler: 0 shows the cancel error, any other value asks to confirm the cancellation.
internal class CancelReservationCallback(val fragment: ReservationsListFragment, val i: Int) :
    Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        when (this.i) {
            0 -> {
                // Any other argument type throws ClassCastException here; the error is only
                // checked by the cast and is never shown in the dialog.
                val error = it as Throwable
                val dialogManager = getDialogManager(this.fragment)
                val key = this.fragment.getDialogKeyPrefix() + ":CANCEL_ERROR"
                val title = this.fragment.requireContext().getString(2132018518)
                val response = DialogResponse.Button1
                val closeText = this.fragment.requireContext().getString(2132018541)
                val action = DialogAction(response, closeText)
                val kind = DialogKind.Error(key, title, action, null, false, false)
                (dialogManager as ZenbeVoDialogManager).show(kind)
            }

            else -> {
                val model = it as ReservationModel
                // Stored before the dialog opens so the button actions can find the reservation
                // once the user answers.
                this.fragment.reservation = model
                val dialogManager = getDialogManager(this.fragment)
                val key = this.fragment.getDialogKeyPrefix() + ":CANCEL_CONFIRM"
                val title = this.fragment.requireContext().getString(2132018519)
                val confirmResponse = DialogResponse.Button1
                val confirmText = this.fragment.requireContext().getString(2132018466)
                val confirmAction = DialogAction(confirmResponse, confirmText)
                val declineResponse = DialogResponse.Button2
                val declineText = this.fragment.requireContext().getString(2132017380)
                val declineAction = DialogAction(declineResponse, declineText)
                // Same Error kind as branch 0, but with a decline action on Button2 where branch 0
                // passes null.
                val kind: DialogKind.Error = DialogKind.Error(key, title, confirmAction, declineAction, false, false)
                (dialogManager as ZenbeVoDialogManager).show(kind)
            }
        }
    }
}
