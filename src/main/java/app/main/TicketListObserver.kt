/*
 * An observer whose kind selects how it reacts to data. Kind 0 waits for a successful
 * smartcard-ticket result on MainActivity's wallet view model. When a non-null list arrives, it
 * stops observing and may open a ticket screen through ActionGuard.
 */
package app.main

import androidx.lifecycle.Observer
import app.codec.TamperReason
import app.navigation2.CustomScreen
import app.navigation2.ScreenBindingFunction
import app.reservations.list.TicketFilterFunction
import app.resource.Success
import app.resource.ValueHolder
import app.util3.ActionGuard
import co.zenbevo.android.lib.lifecycle_utx.lifecycle.doOnResume
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment
import viewmodel.SecurityViewModel

class TicketListObserver(
    @JvmField val type: Int,
    @JvmField val target: Any
) : Observer<Any> {
    override fun onChanged(data: Any) {
        when (type) {
            0 -> {
                // Values that are not Success, and a Success whose data is null, are ignored and
                // leave the observer registered.
                if (data is Success<*>) {
                    // The payload is cast to a nullable List, so any other payload type throws
                    // ClassCastException.
                    val tickets = data.data as List<*>?
                    if (tickets != null) {
                        val activity = target as MainActivity
                        // The observer unregisters itself before any check, so each registration
                        // handles at most one non-null list, even if later results arrive.
                        val vm by activity.walletViewModelLazy
                        (vm as TicketWalletViewModel).smartcardTicket.removeObserver(this)

                        val currentScreen = activity.binding.bottomNavigation.selectedItemId
                        val securityVm by activity.securityViewModelLazy
                        val ticketChecker = (securityVm as SecurityViewModel).ticketCheckerState
                        // The screen opens only when the tickets tab is not selected and the
                        // security check reports TamperReason.NONE. Otherwise nothing is shown,
                        // although observation has already stopped.
                        if (currentScreen != R.id.tickets && ticketChecker == TamperReason.NONE) {
                            val navigator = activity.screenRegistry.value
                            val screen = CustomScreen(
                                ScreenBindingFunction(3),
                                TicketFilterFunction(tickets, 12),
                                ScreenBindingFunction(4),
                                ScreenBindingFunction(5),
                                16
                            )
                            ActionGuard.show(navigator, screen, MainActivityCallback(activity, 1))
                        }
                    }
                }
            }
            // The wallet fragment's kind (it handed the list to WalletFragment) has no caller.
            else -> throw IllegalStateException("TicketListObserver kind $type")
        }
    }
}
