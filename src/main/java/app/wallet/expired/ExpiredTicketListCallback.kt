/*
 * One callback class has two roles, chosen by clickHandlerId, and every call returns Done. Id 0
 * receives a loading resource holding a ticket list and pushes it into the fragment. Any other id
 * receives a TicketProvider from a row tap and routes it to the wallet view model, then logs an
 * analytics event. In the resource case the fragment's loading state is updated first; tickets are
 * then bound if present, otherwise an error is shown if the resource holds one, otherwise the
 * status is hidden.
 */
package app.wallet.expired

import wallet.BuyAgain
import wallet.Details
import wallet.TicketProvider

import app.util2.ResourceStateUtil

import app.logging2.LogMessage
import logging.Logger
import app.debug.AppHelpers

import app.resource.ValueHolder

import analytics.FirebaseAnalyticsTracker

import common.Done

import events.EventParams

import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.tickets.TicketModel

import java.util.Date

import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.expired.ExpiredTicketListFragment

class ExpiredTicketListCallback(val fragment: ExpiredTicketListFragment, val clickHandlerId: Int) : (Any?) -> Done {
    override fun invoke(v: Any?): Done {
        val fragment = fragment
        when (clickHandlerId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val args = v as ValueHolder<List<TicketModel>>?
                val level = LogLevel.DEBUG
                if (Logger.isLoggable(level)) {
                    val stackTrace = AppHelpers.currentStackTrace("stackTrace")
                    // frame of the calling method, or the outermost one if the trace is short
                    val te = when (stackTrace.size) {
                        0 -> null
                        // With 3 frames the last one is used (index 2); with 7 frames, index 4 is
                        // used.
                        1, 2, 3, 4 -> stackTrace[stackTrace.size - 1]
                        else ->
                            stackTrace[4]
                    }
                    // The count is null when the resource holds no list, and the message then
                    // reads "got null tickets".
                    val count = args!!.get()?.size
                    val stateName = ResourceStateUtil.stateName(args)
                    val text = "got $count tickets in state=$stateName"
                    Logger.log(
                        LogMessage(
                            text,
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            ExpiredTicketListFragment::class.java,
                            te?.methodName ?: "n/a",
                            te?.lineNumber ?: -1
                        )
                    )
                }
                // A null resource throws NullPointerException here whether or not debug logging is
                // enabled.
                fragment.updateLoadingState(args!!)
                fragment.apply{
                    args.get()?.also{ tickets ->
                        bindTickets(viewModel, tickets)
                    } ?: (
                        ResourceStateUtil.exceptionOf(args)?.also{ e ->
                            showError(e)
                        }
                        ?: run {
                            hideStatus()
                        }
                    )
                }
            }
            else -> {
                // A value that is not a TicketProvider throws ClassCastException.
                val event = v as TicketProvider
                when(event) {
                    is BuyAgain -> {
                        // The smartcard number is read only on the buy-again path and is logged
                        // together with the variant id.
                        val smartCard = (fragment.listViewModel as TicketWalletViewModel).getSmartcardNumber()
                        val variantId = event.variantId
                        fragment.ticketListConfig.logBuyAgain(
                            activeTicket = event.ticket,
                            variantId = variantId,
                            smartCard = smartCard
                        )
                        (fragment.prefs as FirebaseAnalyticsTracker).logEvent("wallet_quick_buy_tapped", EventParams(8))
                    }
                    else -> {
                        val viewModel = fragment.listViewModel
                        // The boolean passed to loadTicket is true only for a Details event; any
                        // other provider that is not BuyAgain loads with false.
                        val ticketId = event.getTicket().ticketId
                        (viewModel as TicketWalletViewModel).loadTicket(ticketId,
                            (event is Details)
                        )
                        (fragment.prefs as FirebaseAnalyticsTracker).logEvent("wallet_ticket_tapped", EventParams(9))
                    }
                }
            }
        }
        return Done
    }
}
