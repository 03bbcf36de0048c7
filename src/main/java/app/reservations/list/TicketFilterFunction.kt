/*
 * Each invoke runs one branch, chosen by argType, on the captured list value and the argument.
 * Branches 0 and 1 hand the list to an adapter. Branches 2 to 4 filter the arrival list held in a
 * ValueHolder down to the captured route names. The remaining branches read wallet ticket items
 * together with a BottomNavContext and return a Boolean, a string or a list of keys. All casts are
 * unchecked, so a wrong argument or list type throws ClassCastException.
 */
package app.reservations.list

import app.config4.RemoteConfigSettings
import app.list.ItemListAdapter
import app.navigation2.BottomNavContext
import app.navigation2.NavDestination
import app.resource.ValueHolder
import app.support.hasNote
import app.support.isUnactivated
import app.support.isValidWithBuffer
import app.util2.ResourceStateUtil
import app.util3.getNornerioPrefs
import app.util3.wasVisited
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalResourceModel
import java.util.Locale
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract

/**
 * Several small lambdas sharing one class; [argType] selects the one that runs.
 */
@Suppress("UNCHECKED_CAST")
class TicketFilterFunction(private val value: List<*>, private val argType: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (argType) {
            0 -> {
                (arg as ReservationsListAdapter).submitList(value as List<Nothing>)
                // Returns Unit so the result still fits the (Any?) -> Any? signature.
                return Unit
            }
            1 -> {
                (arg as ItemListAdapter).submitList(value as List<Nothing>)
                return Unit
            }
            // Route names are upper-cased with Locale.ROOT before lookup, so arrival "b12" matches
            // a captured "B12", but a captured "b12" never matches anything. A null arrival list
            // stays null and is passed on to withData unchanged.
            2 -> {
                val holder = arg as ValueHolder<*>
                val routes = value as List<String>
                val arrivals = holder.get() as List<*>?
                val filtered = arrivals?.filter {
                    routes.contains((it as TransitStopArrivalModel).routeName.uppercase(Locale.ROOT))
                }
                return ResourceStateUtil.withData(holder, filtered)
            }
            // Behaves the same as case 2.
            3 -> {
                val holder = arg as ValueHolder<*>
                val routes = value as List<String>
                val arrivals = holder.get() as List<*>?
                val filtered = arrivals?.filter {
                    routes.contains((it as TransitStopArrivalModel).routeName.uppercase(Locale.ROOT))
                }
                return ResourceStateUtil.withData(holder, filtered)
            }
            // Same filtering as case 2, but over TransitStopArrivalResourceModel elements.
            4 -> {
                val holder = arg as ValueHolder<*>
                val routes = value as List<String>
                val arrivals = holder.get() as List<*>?
                val filtered = arrivals?.filter {
                    routes.contains((it as TransitStopArrivalResourceModel).routeName.uppercase(Locale.ROOT))
                }
                return ResourceStateUtil.withData(holder, filtered)
            }
            5 -> {
                arg as BottomNavContext
                val tickets = value as List<WalletContract.TicketItem>
                // True only if at least one ticket is both unactivated and has a note. A null
                // ticket fails both checks, because null == true is false. An empty list gives
                // false.
                return tickets.any { it.ticket?.isUnactivated() == true && it.ticket?.hasNote() == true }
            }
            6 -> {
                val navContext = arg as BottomNavContext
                val tickets = value as List<WalletContract.TicketItem>
                // Returns false at once unless some ticket is unactivated.
                if (tickets.none { it.ticket?.isUnactivated() == true }) {
                    return false
                }
                val state = navContext as BottomNavContext
                val preferences = state.preferences
                // Otherwise, "inbox_tab_wallet" having been seen plus a ticket with a note gives
                // true. Failing that, the result is true only when PURCHASE_MADE is set and
                // "ticket_downloaded_active" has not been seen.
                if (state.hasSeen(preferences, "inbox_tab_wallet") && tickets.any { it.ticket?.hasNote() == true }) {
                    return true
                }
                return getNornerioPrefs(state.context).getBoolean("PURCHASE_MADE", false) &&
                    !state.hasSeen(preferences, "ticket_downloaded_active")
            }
            7 -> {
                val state = arg as BottomNavContext
                val tickets = value as List<WalletContract.TicketItem>
                // Chooses between two string resource ids. The test is the reverse of the seen
                // check in case 6: the first id is used when a note exists and "inbox_tab_wallet"
                // is unseen.
                val stringId =
                    if (tickets.any { it.ticket?.hasNote() == true } && !state.hasSeen(state.preferences, "inbox_tab_wallet")) {
                        2132019107
                    } else {
                        2132019101
                    }
                return state.context.getString(stringId)
            }
            8 -> {
                arg as BottomNavContext
                val tickets = value as List<WalletContract.TicketItem>
                val showBadge = tickets.any { it.ticket?.isUnactivated() == true && it.ticket?.hasNote() == true }
                return when (showBadge) {
                    // Returns both keys when the case-5 condition holds, otherwise an empty list.
                    true -> listOf("inbox_tab_wallet", "tickets_tab_bottom_nav")
                    false -> emptyList<String>()
                }
            }
            9 -> {
                val context = (arg as BottomNavContext).context
                // An inbox purchase type returns false before any ticket is examined.
                if (getNornerioPrefs(context).getString("RECENT_PURCHASE_TYPE", null) == "PURCHASE_TYPE_INBOX") {
                    return false
                }
                val tickets = value as List<WalletContract.TicketItem>
                // Needs a non-null, activated ticket, and the TICKET_PURCHASED_OR_DOWNLOADED flag
                // must also be set.
                return tickets.any {
                    val model = it.ticket
                    model != null && !model.isUnactivated()
                } && getNornerioPrefs(context).getBoolean("TICKET_PURCHASED_OR_DOWNLOADED", false)
            }
            10 -> {
                val navContext = arg as BottomNavContext
                // Only the first ticket is checked. An empty list or a null ticket leaves isValid
                // false.
                val model = (value as List<WalletContract.TicketItem>).firstOrNull()?.ticket
                var isValid = false
                if (model != null) {
                    val state = navContext as BottomNavContext
                    // Passes the context's clock and the configured future-start leeway in
                    // seconds.
                    if (model.isValidWithBuffer(
                            state.clock,
                            (state.config() as RemoteConfigSettings).ticketFutureStartLeewayInSecs
                        )
                    ) {
                        isValid = true
                    }
                }
                val context = (navContext as BottomNavContext).context
                return when (isValid) {
                    true -> context.getString(2132019106)
                    false -> context.getString(2132019104)
                }
            }
            // Same validity check as case 10, but it chooses from a different pair of strings.
            11 -> {
                val navContext = arg as BottomNavContext
                val model = (value as List<WalletContract.TicketItem>).firstOrNull()?.ticket
                var isValid = false
                if (model != null) {
                    val state = navContext as BottomNavContext
                    if (model.isValidWithBuffer(
                            state.clock,
                            (state.config() as RemoteConfigSettings).ticketFutureStartLeewayInSecs
                        )
                    ) {
                        isValid = true
                    }
                }
                val context = (navContext as BottomNavContext).context
                return when (isValid) {
                    true -> context.getString(2132019105)
                    false -> context.getString(2132019103)
                }
            }
            else -> {
                // Handles argType 12 and any other unlisted value. wasVisited is called only for
                // tickets that already pass both earlier checks.
                val navContext = arg as BottomNavContext
                val tickets = value as List<WalletContract.TicketItem>
                return tickets.any {
                    it.ticket?.isUnactivated() == true && it.ticket?.hasNote() == true &&
                        !wasVisited(navContext, NavDestination.WALLET)
                }
            }
        }
    }
}
