/*
 * Routes one of two kinds of value to an InboxTicketListFragment, with the branch fixed by the
 * mode given at construction. Mode 0 takes a TicketProvider event from a ticket row. It then
 * toggles selection, opens the reservation screen, opens the gift screen, or asks the list view
 * model to load the ticket. Any other mode takes a ValueHolder with the ticket list, may log it at
 * debug level, and then updates the fragment's loading state and content. Each branch casts the
 * value, so the caller must pass the type its mode expects.
 */
package inbox

import android.content.Intent
import co.zenbevo.android.lib.analytics.trackEvent
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import app.logging2.LogMessage
import logging.Logger
import app.navigation.ActivityNavigator
import app.navigation.MainNavigator
import app.resource.Success
import app.resource.ValueHolder
import travel.nornerio.app.activities.gift.GiftTicketActivity
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.inbox.InboxTicketListFragment
import travel.nornerio.app.activities.reserve.ReserveActivity
import util.exceptionOrNull
import util.stateName
import wallet.Details
import wallet.Secondary
import wallet.TicketProvider
import wallet.WarningAction
import wallet.WarningExpand
import java.util.Date

class InboxTicketObserver(val fragment: InboxTicketListFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as TicketProvider
                // WarningExpand only flips this ticket's selection in the list view model; no
                // screen is opened.
                if (event is WarningExpand) {
                    fragment.listViewModel.toggleTicketSelection(event.ticket.ticketId)
                }
                else if (event is WarningAction) {
                    // Assumes the fragment's navigator is a MainNavigator; any other navigator
                    // fails this cast with an exception.
                    val activity = (fragment.navigator as MainNavigator).activity
                    ActivityNavigator.startActivity(activity, ReserveActivity::class, ActivityTransition.SlideUp, ActivityTransition.SlideDown)
                }
                else if (event is Secondary) {
                    // The analytics event is recorded before the gift screen is started.
                    fragment.prefs.trackEvent("inbox_gift_opened")
                    val navigator = fragment.navigator as MainNavigator
                    // The gift screen takes a list of ids, here holding only this ticket, sent as
                    // an ArrayList extra.
                    val ticketIds = listOf(event.ticket.ticketId)
                    val activity = navigator.activity
                    val intent = Intent(activity, GiftTicketActivity::class.java)
                    intent.putExtra("EXIT_TRANSITION_EXTRA", ActivityTransition.SlideDown)
                    intent.putStringArrayListExtra("GIFT_TICKET_IDS", ArrayList(ticketIds))
                    activity.startActivity(intent)
                    // The enter transition is applied right after startActivity, while the exit
                    // transition travels to the new activity as an extra.
                    ActivityTransition.SlideUp.applyTo(activity)
                }
                else {
                    // Reached by Primary, Details and any other provider type; all load the
                    // ticket, with the flag true only for Details.
                    fragment.listViewModel.loadTicket(event.ticket.ticketId, event is Details)
                    fragment.prefs.logEvent("wallet_ticket_tapped") { }
                }
            }
            else -> {
                // Only the ValueHolder type is checked at runtime; the list's element type is not.
                @Suppress("UNCHECKED_CAST")
                val result = value as ValueHolder<List<WalletContract.TicketItem>>
                val level = LogLevel.DEBUG
                // The stack walk and message are built only when debug logging is enabled.
                if (Logger.isLoggable(level)) {
                    val stackTrace = Throwable().stackTrace
                    // the caller's frame sits a fixed depth below this one
                    val element = when {
                        stackTrace.isEmpty() -> null
                        // Short stacks fall back to the deepest frame, e.g. three frames give
                        // index 2.
                        stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                        else -> stackTrace[4]
                    }
                    // The count prints as null when the holder carries no list.
                    val message = "got ${result.valueOrNull()?.size} tickets in state=${result.stateName()}"
                    Logger.log(
                        LogMessage(
                            message,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            InboxTicketListFragment::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
                // Loading state is updated for every result, before any content changes below.
                fragment.updateLoadingState(result)
                val items = result.valueOrNull()
                if (items != null) {
                    // Any held list is bound even when the result is not Success; only a Success
                    // also calls showTickets.
                    fragment.bindTickets(fragment.viewModel, items)
                    if (result is Success<*>) {
                        fragment.showTickets(items)
                    }
                }
                else {
                    // With no list, an error is shown if the holder has one; otherwise the status
                    // area is hidden.
                    val error = result.exceptionOrNull
                    if (error != null) {
                        fragment.showError(error)
                    }
                    else {
                        fragment.hideStatus()
                    }
                }
            }
        }
    }
}
