/*
 * Binds one expired ticket row and feeds its button clicks into the adapter's action stream. The
 * init block wraps the view in a TicketPairBinding and merges clicks on the primary and details
 * buttons, each mapped through a handler that receives this holder, into the adapter's
 * actionSubject. That subscription is made once, so it stays in place across every later bind.
 * bind fills the TicketView from a TicketItem.Single and stores the buy-again product and variant
 * id on the holder. It finishes by emitting Done on the view's clicks subject.
 */
package app.wallet.expired

import actions.BindingActionHandler

import app.config4.RemoteConfigSettings

import app.ui.binding.TicketPairBinding

import app.support.TicketUtils

import app.interop.MultiDispatch

import common.Done

import ticketlist.BaseTicketViewHolder

import app.util2.ThemeColors
import app.util2.ViewClicks

import app.util3.DateTextFormatter
import app.util3.TicketDetailsBinder

import android.view.View

import co.zenbevo.android.lib.models_common.products.ProductModel

import io.reactivex.rxjava3.core.Observable

import wallet.TicketProvider

import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.BuyAgainState
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem
import travel.nornerio.app.ui.views.TicketView

class TicketViewHolder(
    val expiredAdapter: ExpiredTicketAdapter, v: View
) : BaseTicketViewHolder(expiredAdapter, v) {
    val ticketBinding: TicketPairBinding

    var product: ProductModel? = null
    var buyAgainToken: String? = null

    init {
        val ticketView = v as TicketView
        ticketBinding = TicketPairBinding(ticketView, ticketView, 1)
        val buttons = ticketView.buttons
        // The details stream is cast to TicketProvider before merging, so a mapped value of any
        // other type fails the stream.
        val primaryClicks = ViewClicks.clicks(buttons.buttonPrimary).map(BindingActionHandler(21, this))
        Observable.merge(
            primaryClicks,
            ViewClicks.clicks(buttons.buttonDetails).map(MultiDispatch(9, this)).cast(TicketProvider::class.java)
        ).subscribe(expiredAdapter.actionSubject)
    }
    override fun bind(item: TicketItem) {
        // Any other TicketItem subtype throws IllegalStateException before any holder field
        // changes.
        check(item is TicketItem.Single)
        this.ticketItem = item
        val state = item.buyAgainState
        // Both fields are reset to null unless the state is Enabled, so a recycled holder never
        // keeps an earlier row's buy-again values.
        product = (state as? BuyAgainState.Enabled)?.product
        buyAgainToken = (state as? BuyAgainState.Enabled)?.variantId
        ticketBinding.ticketView.apply{
            // With no operator icon URL, a tinted fallback drawable is set instead of loading a
            // logo.
            TicketUtils.getTicketOperatorIcon(ticket).also{ iconUrl ->
                iconUrl?.apply{
                    loadOperatorLogo(this)
                } ?: run{
                    operatorLogo = ThemeColors.getTintedDrawable(context, 2131231247)
                }
            }
            ticketTitle = ticket.title
            ticketSubtitle = ticket.subTitle
            startLabel = context.getString(2132019118)
            // A missing start time shows "--", and the same applies to a missing expiry below.
            startContent = (
                ticket.startTime?.let{ startTime ->
                    DateTextFormatter.format(startTime, expiredAdapter.ticketStore, context)
                }
                ?: "--"
            )
            endLabel = context.getString(2132019121)
            endContent = (
                ticket.expiry?.let{ expiry ->
                    DateTextFormatter.format(expiry, expiredAdapter.ticketStore, context)
                }
                ?: "--"
            )
            setExpired(true)
            (state ?:
                BuyAgainState.Hidden
            ).also{ state2 ->
                primaryButton.visibility = if (state2 !is BuyAgainState.Hidden) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setPrimaryButtonEnabled(state2 is BuyAgainState.Enabled)
                // When notAvailable is false, Disabled and Enabled get the same text and icon, so
                // only the enabled flag tells them apart.
                primaryButtonText = (when (state2) {
                    is BuyAgainState.Hidden -> null
                    is BuyAgainState.Disabled -> if (state2.notAvailable) {
                        context.getString(2132017647)
                    } else {
                        context.getString(2132017369)
                    }
                    is BuyAgainState.Enabled -> context.getString(2132017369)
                })
                primaryButtonIcon = (when (state2) {
                    is BuyAgainState.Hidden -> null
                    is BuyAgainState.Disabled -> if (state2.notAvailable) {
                        ThemeColors.getTintedDrawable(context, 2131231209)
                    } else {
                        ThemeColors.getTintedDrawable(context, 2131231208)
                    }
                    is BuyAgainState.Enabled -> ThemeColors.getTintedDrawable(context, 2131231208)
                })
            }
            TicketDetailsBinder.bind(this, ticket)
            // Status text and icon are both computed with warning=false and the future-start
            // leeway, which is read by casting the adapter's ticketStore to RemoteConfigSettings.
            statusText = (
                TicketUtils.getStatusText(
                    ticket = ticket,
                    context = context,
                    clock = expiredAdapter.walletClock,
                    leewayTimeInSecs = (expiredAdapter.ticketStore as RemoteConfigSettings).ticketFutureStartLeewayInSecs,
                    warning = false
                )
            )
            statusIcon = (
                TicketUtils.getStatusIcon(
                    ticket = ticket,
                    context = context,
                    clock = expiredAdapter.walletClock,
                    leewayTimeInSecs = (expiredAdapter.ticketStore as RemoteConfigSettings).ticketFutureStartLeewayInSecs,
                    warning = false
                )
            )
            setStatusColorResource(2131100671)
            setDetailsVisible(item.showDetailsButton)
            setWarningVisible(false)

            // Emitted last, so anything listening sees a fully bound view.
            clicks.onNext(Done)
        }
    }
    override var isSelected: Boolean = false

    /** An expired ticket shows no warning, so there is none to expand. */
    override val isWarningExpanded: Boolean
        get() = false

    /**
     * Requests are ignored, which keeps this consistent with isWarningExpanded always returning
     * false.
     */
    override fun setWarningExpanded(value: Boolean) {}
    override fun onTicketAction(action: String, ticketId: String) {}
}
