/*
 * Runs one follow-up step of the reservation cancel flow on the list fragment, picked by the index
 * fixed at construction. Cases 1 and 4 pass the reservation the fragment holds to
 * cancelReservation; case 0 clears it and shows a success dialog keyed by the fragment's prefix
 * plus ":CANCEL_DONE"; case 2 clears it and dismisses the ":CANCEL_CONFIRM" dialog; every other
 * index only clears it. The stored reservation is shared with CancelReservationCallback, which
 * sets it before showing the confirm dialog, so a cancel step must run before a clearing step or
 * it finds null and does nothing.
 */
package app.reservations.list

import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import app.functions.ZeroArgFunction
import app.util2.ListUtils
import travel.nornerio.app.activities.main.reservations.reservationsList.ReservationsListFragment
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

// i selects which dialog action this instance performs.
internal class CancelReservationActions(
    val fragment: ReservationsListFragment,
    val i: Int
) : ZeroArgFunction<Unit> {
    /**
     * Branches 1 and 4 do nothing when they find no stored reservation.
     */
    override fun invoke() {
        // Every branch returns Unit, and any index outside 0..6 reaches the else branch, which
        // behaves like 3, 5 and 6.
        when (this.i) {
            0 -> {
                this.fragment.reservation = null
                val dialogManager = getDialogManager(this.fragment)
                // With a prefix P the key is "P:CANCEL_DONE", built the same way as the keys in
                // CancelReservationCallback, so each fragment's dialogs stay apart.
                val key = this.fragment.getDialogKeyPrefix() + ":CANCEL_DONE"
                val title = this.fragment.requireContext().getString(2132017527)
                val response = DialogResponse.Button1
                val closeText = this.fragment.requireContext().getString(2132017530)
                val action = DialogAction(response, closeText)
                val kind = DialogKind.Success(key, title, action, false)
                (dialogManager as ZenbeVoDialogManager).show(kind)
                return Unit
            }

            1 -> {
                val reservation = this.fragment.reservation
                if (reservation == null) {
                    return Unit
                } else {
                    // The reservation stays stored after this call; only the other branches clear
                    // it.
                    this.fragment.cancelReservation(reservation)
                    return Unit
                }
            }

            2 -> {
                this.fragment.reservation = null
                val dialogManager = getDialogManager(
                    this.fragment
                )
                // The key must equal the one CancelReservationCallback shows the confirm dialog
                // under, or this dismiss finds nothing to close.
                val keys = ListUtils.singletonList(
                    this.fragment.getDialogKeyPrefix() + ":CANCEL_CONFIRM"
                )
                (dialogManager as ZenbeVoDialogManager).dismissDialogs(keys)
                return Unit
            }

            3 -> {
                this.fragment.reservation = null
                return Unit
            }

            4 -> {
                val reservation = this.fragment.reservation
                if (reservation == null) {
                    return Unit
                } else {
                    this.fragment.cancelReservation(reservation)
                    return Unit
                }
            }

            5 -> {
                this.fragment.reservation = null
                return Unit
            }

            6 -> {
                this.fragment.reservation = null
                return Unit
            }

            else -> {
                this.fragment.reservation = null
                return Unit
            }
        }
    }
}
