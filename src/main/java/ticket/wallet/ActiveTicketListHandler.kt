/*
 * Dispatches one callback per `kind`, fixed when the object is built. Kind 0 turns a tapped
 * ticket-row event into a view-model call or a screen change. Kind 1 starts a purchase from the
 * view model's add-card state. Kind 2 pushes a loaded ticket list into the fragment, and any other
 * kind shows or hides the buy-again row. Every branch reaches the fragment through `owner` and
 * casts its `listViewModel`, `settingsStore` and `analyticsTracker` to concrete types, so a
 * mismatched type throws `ClassCastException`.
 */
package ticket.wallet

import analytics.FirebaseAnalyticsTracker
import android.view.View
import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import app.navigation.ActivityNavigator
import app.navigation.MainNavigator
import app.resource.Resource
import app.resource.Success
import app.support.getProductOperatorIcon
import app.util2.PriceFormatter
import app.util2.ResourceStateUtil
import app.util2.ThemeColors
import app.util3.ColorUtils
import app.util3.loadShapedImage
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import java.util.Date
import tracking.WalletEventParams
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.active.ActiveTicketListFragment
import travel.nornerio.app.activities.reserve.ReserveActivity
import wallet.BuyAgainItem
import wallet.Details
import wallet.TicketProvider
import wallet.WarningAction
import wallet.WarningExpand

/**
 * `kind` selects the branch of `invoke`, and `t` must have the type that branch casts to:
 * `TicketProvider` for 0, `Resource` for 2 and a nullable `BuyAgainItem` for the rest; kind 1
 * ignores it.
 */
class ActiveTicketListHandler(val owner: ActiveTicketListFragment, val kind: Int) : Function1<Any?, Unit> {

    /**
     * Depending on [kind]: handles a ticket event, a quick-buy tap, a ticket list update
     * or a change of the buy-again item of [owner].
     */
    override fun invoke(t: Any?) = when(kind) {
        // Order matters: `WarningExpand` and `WarningAction` are checked first, and any other
        // `TicketProvider`, such as `Primary` or `Details`, falls through to loading the ticket.
        0 -> {
            val ticketItem = t as TicketProvider
            if (ticketItem is WarningExpand) {
                // Toggling only flips the warning state in the view model by ticket id, and no
                // analytics event is logged on this path.
                val ticketId = ticketItem.ticket.ticketId
                (owner.listViewModel as TicketWalletViewModel).toggleWarningExpanded(ticketId)
            } else if (ticketItem is WarningAction) {
                // The navigator stored in `settingsStore` supplies the hosting activity that
                // `ReserveActivity` is started from.
                val mainActivity = (owner.settingsStore.value as MainNavigator).activity
                ActivityNavigator.startActivity(
                    mainActivity, ReserveActivity::class,
                    ActivityTransition.SlideUp, ActivityTransition.SlideDown, null)
            } else {
                val ticketId = ticketItem.ticket.ticketId
                // Tells the view model whether the tap came from the details button (`true`) or
                // from another row event (`false`).
                val detailsButton = ticketItem is Details
                (owner.listViewModel as TicketWalletViewModel).loadTicket(ticketId, detailsButton)
                (owner.analyticsTracker as FirebaseAnalyticsTracker).logEvent(
                    "wallet_ticket_tapped", WalletEventParams(5))
            }
            // Every branch ends in `Unit`, so the `when` expression matches the `Function1<Any?,
            // Unit>` return type.
            Unit
        }
        1 -> {
            // The view model's current add-card state is read at tap time, and a `null` value
            // makes the tap do nothing and log nothing.
            val item = (owner.listViewModel as TicketWalletViewModel).addCardState.value
            if (item != null) {
                val navigator = owner.settingsStore.value as MainNavigator
                // Passes the product, its variant id and the view model's smartcard number; the
                // first and last arguments stay `null`.
                navigator.openPurchase(
                    null, item.product,
                    item.variant.productVariantId,
                    (owner.listViewModel as TicketWalletViewModel).smartcardNumber,
                    null)
                (owner.analyticsTracker as FirebaseAnalyticsTracker).logEvent(
                    "wallet_quick_buy_tapped", WalletEventParams(4))
            }
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val resource = t as Resource<List<TicketModel>>
            val level = LogLevel.DEBUG
            // The stack trace and the message are built only when DEBUG logging is enabled, so
            // nothing is captured otherwise.
            if (Logger2.isLoggable(level)) {
                val stackTrace = AppHelpers.captureStackTrace("stackTrace")
                // Frame of the caller, or the last one on short traces
                val element = when {
                    stackTrace.isEmpty() -> null
                    // For example, a trace of 3 frames uses index 2 and a trace of 6 frames uses
                    // index 4.
                    stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                    else -> stackTrace[4]
                }
                // `count` is `null` when the resource carries no data, and the message then prints
                // "null".
                val count = resource.data?.size
                val message = "got $count tickets in state=${ResourceStateUtil.stateName(resource)}"
                Logger2.log(
                    LogMessage(
                        message, level, Date(),
                        Thread.currentThread().id, Thread.currentThread().name,
                        null, null, ActiveTicketListFragment::class.java,
                        element?.methodName ?: "n/a", element?.lineNumber ?: -1))
            }
            // The fragment's state is updated for every resource before the list itself is
            // handled.
            owner.updateState(resource)
            val tickets = resource.data
            // Data is submitted whatever the resource state, so data carried by a non-`Success`
            // resource is still shown, but `onTicketsLoaded` runs only on `Success`.
            if (tickets != null) {
                owner.submitTickets(owner.ticketListAdapter, tickets)
                if (resource is Success<*>) {
                    owner.onTicketsLoaded(tickets)
                }
            } else {
                // With no data, an error is shown if the resource has one; otherwise the loading
                // view is shown.
                val error = ResourceStateUtil.errorOf(resource)
                if (error != null) {
                    owner.showError(error)
                } else {
                    owner.showLoading()
                }
            }
            Unit
        }
        else -> {
            // Kind 3 and any other kind end up here, and a `null` item hides the whole buy-again
            // container.
            val buyAgain = t as BuyAgainItem?
            val binding = owner.binding
            if (buyAgain != null) {
                // The variant's colour wins; if it is missing or fails to parse, the product's
                // colour is used, and if both fail `productColor` is `null`.
                val ticketsSource = buyAgain.variant.primaryColorHexCode?.let { ColorUtils.parseColorOrNull(it) }
                val product = buyAgain.product
                val productColor = ticketsSource ?:
                product.primaryColorHexCode?.let { ColorUtils.parseColorOrNull(it) }

                binding.containerBuyAgain.visibility = View.VISIBLE

                binding.buyAgainView.setTitle(product.name)
                binding.buyAgainView.setSubtitle(buyAgain.variant.description)
                binding.buyAgainView.setPrice(PriceFormatter.format(
                    owner.ticketsSource, buyAgain.variant.price, false))
                // When the fragment has no context, `null` tint lists are passed to the view.
                binding.buyAgainView.setButtonBackgroundTintList(owner.context?.let {
                    ColorUtils.createPrimaryColorStateList(it, productColor)
                })
                binding.buyAgainView.setButtonForegroundTintList(owner.context?.let {
                    // The foreground uses a text colour that contrasts with the product colour,
                    // and only when that colour is known; otherwise the colour argument is `null`.
                    ColorUtils.createSecondaryColorStateList(it, productColor?.let { c ->
                        ThemeColors.contrastingTextColor(c, owner.requireContext())
                    })
                })
                val ticketOperator = getProductOperatorIcon(product)
                // Products without an operator icon get the `movingman` drawable; otherwise the
                // icon is loaded with the `operator_ring` drawable.
                if (ticketOperator == null) {
                    binding.buyAgainView.setIcon(
                        ThemeColors.resolveDrawable(owner.requireContext(), R.drawable.movingman))
                } else {
                    binding.buyAgainView.iconView.loadShapedImage(ticketOperator, ThemeColors.resolveDrawable(owner.requireContext(), R.drawable.operator_ring))
                }
            } else {
                binding.containerBuyAgain.visibility = View.GONE
            }
            Unit
        }
    }

}
