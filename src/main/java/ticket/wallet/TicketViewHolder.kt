/*
 * Binds one ticket row and publishes its button taps. The `init` block merges four button click
 * streams into `TicketProvider` events and feeds them to the adapter's `actionSubject`. `bind`
 * fills the view from a `Single` item, refreshes the status at once, then emits on `clicks`.
 * `bindActions` merges a timer, restarted on each adapter state, with `clicks`, maps them on a
 * computation thread to a `Clock`, and hands it on the main thread to `TicketExpiryHandler`, which
 * calls `updateStatus`. The warning's expanded flag lives in the `TicketView`, read and written
 * through `binding.second`.
 */
package ticket.wallet

import android.view.View
import app.config4.RemoteConfigSettings
import app.interop.MultiDispatch
import app.reservations2.ReservationAdapter
import app.support.describeNextValidity
import app.support.findNextValidityWindow
import app.support.validityRestriction
import app.support.getStatusColor
import app.support.getStatusIcon
import app.support.getStatusText
import app.support.getTicketOperatorIcon
import app.support.isCancelled
import app.support.isExpired
import app.support.isValidNowExclusive
import app.support.isValidWithBuffer
import app.tasks.TicketActionRunnable
import app.tickets.list.TicketViewHolder as BaseTicketViewHolder
import app.tickets.list.TicketEventFunctions
import app.ui.binding.TicketPairBinding
import app.util2.DateTimeUtils
import app.util2.ThemeColors
import app.util2.ViewClicks
import app.util3.DateTextFormatter
import app.util3.hasCapability
import app.util3.bindDetails
import co.zenbevo.android.lib.models_common.validation.ValidationType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract
import travel.nornerio.app.ui.views.TicketView
import app.util3.TicketDetailsBinder

/**
 * [RecyclerView.ViewHolder] for single ticket elements in the ticket list.
 * Binds a [WalletContract.TicketItem.Single] to the UI.
 */
class TicketViewHolder(val ticketListAdapter: TicketListAdapter, view: View) :
    BaseTicketViewHolder(ticketListAdapter, view) {

    /**
     * The item's root view and its [TicketView].
     */
    val binding: TicketPairBinding

    init {
        val ticketView = view as TicketView
        // The same `TicketView` serves as both the root (`first`) and the status view (`second`).
        binding = TicketPairBinding(ticketView, ticketView, 0)
        val buttons = ticketView.buttons
        val buttonPrimary = buttons.buttonPrimary
        // The primary and warning-action taps become `Primary` and `WarningAction` events through
        // `ClickEventMapper`.
        val primaryClicks = ViewClicks.clicks(buttonPrimary).map(ClickEventMapper(this, 0))
        val buttonDetails = buttons.buttonDetails
        val detailsClicks = ViewClicks.clicks(buttonDetails).map(MultiDispatch(5, this))
        val buttonWarning = buttons.buttonWarning
        val warningClicks = ViewClicks.clicks(buttonWarning).map(ReservationAdapter(11, this))
        val buttonWarningAction = buttons.buttonWarningAction
        // `cast` makes every mapped tap a `TicketProvider` before the merged stream is subscribed
        // by the adapter's `actionSubject`.
        Observable.mergeArray(
            primaryClicks, detailsClicks, warningClicks,
            ViewClicks.clicks(buttonWarningAction).map(ClickEventMapper(this, 1)))
            .cast(wallet.TicketProvider::class.java)
            .subscribe(ticketListAdapter.actionSubject)
    }

    /**
     * Read from the view, so it reflects whatever `setWarningExpanded` last wrote.
     */
    override val isWarningExpanded: Boolean
        get() = binding.`second`.warningExpanded

    override fun bindActions() {
        val adapter = adapter
        // `switchMap` drops the previous timer each time the adapter state emits, and the ticks
        // are then mapped through `IGNORE_INSTANCE`.
        val ticks = adapter.stateSubject
            .switchMap { TicketEventFunctions.TIMER_INSTANCE.apply(it) as Observable<*> }
            .map(TicketEventFunctions.IGNORE_INSTANCE)
        // Merging with `clicks` lets `bind` force an immediate refresh; work runs on a computation
        // thread, results reach the views on the main thread, and the subscription is added to
        // `disposables`.
        ticks.mergeWith(clicks)
            .subscribeOn(Schedulers.computation())
            .map(MultiDispatch(2, adapter))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = TicketExpiryHandler(this, 0),
                onNext = TicketExpiryHandler(this, 1))
            .addTo(disposables)
    }

    override fun setWarningExpanded(value: Boolean) {
        binding.`second`.warningExpanded = value
    }

    /**
     * Posts the action for the given ticket to the item's root view.
     */
    override fun onTicketAction(ticketId: String, operatorId: String) {
        // `post` runs the action later on the root view's message queue rather than inside this
        // call.
        binding.`first`.post(TicketActionRunnable(this, ticketId, operatorId, 10))
    }

    /**
     * Updates the status view of the ticket item with colours/icon/description based on [clock].
     * @param clock The clock giving the current time.
     */
    fun updateStatus(clock: Clock) {
        // Activations count as pending only when `itsoProductSynced` is exactly `false`; a `null`
        // value counts as not pending.
        val hasPendingActivations = ticketItem.itsoProductSynced == false
        val ticket = ticket

        // The same leeway from remote config is passed to every status helper below, so their
        // results agree.
        val ticketFutureStartLeewayInSecs = (ticketListAdapter.ticketStore as
                RemoteConfigSettings).ticketFutureStartLeewayInSecs

        val validWithBuffer = ticket.isValidWithBuffer(clock,
            ticketFutureStartLeewayInSecs)
        val ticketExpired = ticket.isExpired(clock)
        val statusView = binding.`second`
        // The primary button is enabled only when all four conditions hold together.
        statusView.setPrimaryButtonEnabled(!validWithBuffer && !ticketExpired &&
                !ticket.isCancelled() && ticket.isValidNowExclusive(DateTimeUtils.now(clock)))

        val context = statusView.context

        statusView.statusColor = ticket.getStatusColor(
            context, clock, ticketFutureStartLeewayInSecs, hasPendingActivations)

        statusView.statusText = ticket.getStatusText(
            context, clock, ticketFutureStartLeewayInSecs, hasPendingActivations)

        statusView.statusIcon = ticket.getStatusIcon(
            context, clock, ticketFutureStartLeewayInSecs, hasPendingActivations)

        // Expired styling covers both expired and cancelled tickets; `bind` resets it to `false`
        // before calling this.
        statusView.setExpired(ticketExpired || ticket.isCancelled())
    }

    /**
     * Binds a single ticket item to the UI.
     */
    override fun bind(value: WalletContract.TicketItem) {
        // Any other `TicketItem` kind fails with `IllegalStateException`.
        check(value is WalletContract.TicketItem.Single)
        // Stored before the views are filled and before `updateStatus`, which reads `ticketItem`.
        ticketItem = value
        binding.`second`.apply {
            val ticketOperator = ticket.getTicketOperatorIcon()
            if (ticketOperator != null) {
                loadOperatorLogo(ticketOperator)
            } else {
                operatorLogo = ThemeColors.resolveDrawable(context, R.drawable.movingman)
            }
            ticketTitle = ticket.title
            ticketSubtitle = ticket.subTitle
            val generatedTime = ticketItem.generatedTime
            val validity = ticket.validityRestriction()
            // The same fallback string is used when there is no restriction, no next validity
            // window, or no description for that window.
            val buttonLabel = if (validity != null) {
                val zoneId = ticket.timezone
                val validityWindow = validity.findNextValidityWindow(generatedTime, zoneId, false)
                if (validityWindow != null) {
                    validityWindow.describeNextValidity(context, generatedTime, zoneId)
                        ?: context.getString(2132017303)
                } else {
                    context.getString(2132017303)
                }
            } else {
                context.getString(2132017303)
            }
            primaryButtonText = buttonLabel
            // The icon is chosen by the `validationType` ordinal, and ordinals not listed give
            // `null`, which clears the icon.
            val iconRes = when (ticket.validationType.ordinal) {
                0, 3, 4 -> 2131231213
                1, 6 -> 2131231217
                2 -> 2131231215
                else -> null
            }
            primaryButtonIcon = iconRes?.let { ThemeColors.resolveDrawable(context, it) }
            bindDetails(ticket)
            startLabel = context.getString(2132019118)
            // A missing start time or expiry is shown as "--".
            startContent = ticket.startTime?.let {
                DateTextFormatter.formatDateTime(it, ticketListAdapter.ticketStore, context)
            } ?: "--"
            endLabel = context.getString(2132019121)
            endContent = ticket.expiry?.let {
                DateTextFormatter.formatDateTime(it, ticketListAdapter.ticketStore, context)
            } ?: "--"
            // Clears any expired look left from a previously bound ticket; `updateStatus` at the
            // end sets the real value.
            setExpired(false)
            // Tickets with `Smartcard` validation get no primary button.
            primaryButton.visibility =
                if (value.item.validationType != ValidationType.Smartcard) View.VISIBLE else View.GONE
            // The warning block is shown only for tickets with the "reservationRequired"
            // capability and hidden for all others.
            if (ticket.hasCapability("reservationRequired")) {
                setWarningVisible(true)
                warningText = context.getString(2132019037)
                warningIcon = ThemeColors.resolveDrawable(context, R.drawable.help_circle)
                warningActionText = context.getString(2132017366)
                warningActionIcon = ThemeColors.resolveDrawable(context, R.drawable.luggage)
                warningDescription = context.getString(2132019038)
            } else {
                setWarningVisible(false)
            }
            setDetailsVisible(value.showDetailsButton)
        }
        // Expansion comes from the item, so a reused row does not keep the previous ticket's
        // state.
        setWarningExpanded(value.isWarningExpanded)
        // The status is computed now with the adapter's clock instead of waiting for the first
        // timer tick.
        updateStatus(ticketListAdapter.clock)
        // Emits into the stream built in `bindActions`, which refreshes the status through that
        // path too.
        clicks.onNext(Unit)
    }

    /** Shows a notice on the row: [first] as the warning's text and [second] as its description, opened. */
    override fun bindText(first: String, second: String) {
        // Unlike `bind`, this shows the warning and opens it at once, replacing its text and
        // description.
        binding.`second`.setWarningVisible(true)
        binding.`second`.warningText = first
        binding.`second`.warningDescription = second
        setWarningExpanded(true)
    }
}
