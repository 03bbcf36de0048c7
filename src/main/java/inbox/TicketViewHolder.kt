/*
 * Draws one ticket row into a TicketView and turns its button clicks into TicketProvider events.
 * The constructor subscribes all five buttons to the adapter's actionSubject once per holder, and
 * each event is built from the ticket held when the click arrives. bind stores the item and fills
 * the logo, title, buttons, status, start and end fields and the reservation warning, then signals
 * onBound. Ticket actions are posted to the view's message queue. The warning's expanded state is
 * kept in the view and read and written through isWarningExpanded.
 */
package inbox

import actions.ActionRunnable
import android.view.View
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import compat.ColorCompat
import extensions.bindDetails
import extensions.formatDurationModel
import extensions.hasCapability
import extensions.isGiftable
import extensions.isToday
import extensions.isTomorrow
import io.reactivex.rxjava3.core.Observable
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import support.currentWindow
import support.describeValidity
import support.findValidity
import support.getStatusIcon
import support.getStatusText
import support.getTicketOperatorIcon
import support.isValidNow
import support.toButtonText
import support.toTemporalAmount
import ticketlist.BaseTicketViewHolder
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract
import travel.nornerio.app.ui.views.TicketView
import com.jakewharton.rxbinding4.view.clicks
import util.duration
import util.now
import util.resolveDrawable
import app.ui.binding.TicketPairBinding
import wallet.Details
import wallet.TicketProvider

class TicketViewHolder(override val adapter: TicketListAdapter, view: View) : BaseTicketViewHolder(adapter, view) {

    val binding = TicketPairBinding(view as TicketView, view, 2)

    init {
        // every button click is forwarded to the adapter's action stream
        (view as TicketView).buttons.let { buttons ->
            Observable.mergeArray<TicketProvider>(
                buttons.buttonPrimary.clicks().map(TicketActionMapper(this, 0)),
                buttons.buttonSecondary.clicks().map(TicketSecondaryMapper(this, 0)),
                buttons.buttonDetails.clicks().map { Details(ticket) },
                buttons.buttonWarning.clicks().map(TicketActionMapper(this, 1)),
                buttons.buttonWarningAction.clicks().map(TicketSecondaryMapper(this, 1))
            ).subscribe(adapter.actionSubject)
        }
    }

    override fun bind(item: WalletContract.TicketItem) {
        this.ticketItem = item
        binding.ticketView.let { view ->
            val operatorIcon = ticket.getTicketOperatorIcon()
            // A ticket with no operator icon falls back to the bundled default logo.
            if (operatorIcon != null) {
                view.loadOperatorLogo(operatorIcon)
            } else {
                view.operatorLogo = view.context.resolveDrawable(R.drawable.operator_nornerio)
            }

            view.ticketTitle = ticket.title
            view.ticketSubtitle = ticket.subTitle

            // This method sets expired to false for every row it binds.
            view.expired = false

            val generatedTime = item.generatedTime
            val validity = ticket.findValidity()
            // Shows the current validity window's text for generatedTime; with no validity or no
            // window the generic primary label is used.
            view.primaryButtonText = validity?.let {
                val zone = ticket.timezone
                it.currentWindow(generatedTime, zone, true)?.toButtonText(view.context, generatedTime, zone)
            } ?: view.context.getString(R.string.ui_ticket_primary_action)
            view.primaryButtonIcon = view.context.resolveDrawable(R.drawable.ic_qr_code_24)
            // Validity is checked against the item's generatedTime passed here, the same time used
            // for the button text.
            view.primaryButtonEnabled = ticket.isValidNow(item.generatedTime)

            view.bindDetails(ticket)

            // The gift button is shown only for giftable tickets; its text and icon are set either
            // way.
            view.secondaryButtonVisible = ticket.isGiftable
            view.secondaryButtonText = view.context.getString(R.string.ui_gift_ticket_button_text)
            view.secondaryButtonIcon = view.context.resolveDrawable(R.drawable.ic_gift_24)

            // Status text and icon get the same clock, leeway and flag, so they describe the
            // ticket from the same inputs.
            view.statusText = ticket.getStatusText(view.context, adapter.clock, adapter.ticketStore.ticketFutureStartLeewayInSecs, false)
            view.statusIcon = ticket.getStatusIcon(view.context, adapter.clock, adapter.ticketStore.ticketFutureStartLeewayInSecs, false)
            view.statusColor = ColorCompat.getColor(view.context, R.color.uiPrimary)

            // Non-null only when exactly one Validity restriction exists; zero, two or more fall
            // through to the date-based branch.
            val singleValidity = ticket.restrictions.filterIsInstance<RestrictionModel.Validity>().takeIf { it.size == 1 }?.first()

            if (singleValidity != null) {
                view.startLabel = view.context.getString(R.string.ui_start)
                view.startContent = singleValidity.describeValidity(view.context)
            }
            else {
                val duration = ticket.duration
                val startTime = ticket.startTime
                val expiry = ticket.expiry
                // Label and content share one precedence: start and expiry, then expiry alone,
                // then duration; with none of them both stay null.
                val label = when {
                    startTime != null && expiry != null -> view.context.getString(R.string.ui_start_end)
                    expiry != null -> view.context.getString(R.string.ui_validity)
                    duration != null -> view.context.getString(R.string.ui_on_activation)
                    else -> null
                }

                val content = when {
                    // Spaces become no-break spaces and hyphens become non-breaking hyphens, so
                    // each date stays on one line; the expiry-only branch below does not do this.
                    startTime != null && expiry != null -> view.context.getString(R.string.txt_from_to_descriptor,
                        startTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).replace('\u0020', '\u00A0').replace('\u002D', '\u2011'),
                        expiry.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)).replace('\u0020', '\u00A0').replace('\u002D', '\u2011')
                    )
                    expiry != null -> expiry.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                    duration != null -> duration.formatDurationModel(view.context)
                    else -> null
                }
                view.startLabel = label
                view.startContent = content
            }

            // A complete group, or a single ticket with an activation expiry, gets the expiry
            // label; an incomplete group gets the activation label; any other item gets none.
            view.endLabel = when {
                TicketListAdapter.isGroupComplete(adapter, item) -> view.context.getString(R.string.ui_expiry)
                item is WalletContract.TicketItem.Group -> view.context.getString(R.string.ui_activate_time)
                else -> null
            }

            val endText = when {
                TicketListAdapter.isGroupComplete(adapter, item) -> {
                    ticket.activationExpiryDuration?.let { rem ->
                        val predictedEndTime = ticket.purchaseTimestamp.plus(rem.toTemporalAmount())?.withZoneSameInstant(ticket.timezone)
                        when {
                            predictedEndTime == null -> null
                            // Nearer end times get shorter text: a time for today, the word for
                            // tomorrow, a weekday name inside the cutoff, and a medium date after
                            // that.
                            predictedEndTime.isToday -> predictedEndTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
                            predictedEndTime.isTomorrow -> view.context.getString(R.string.ui_txt_tomorrow)
                            // The cutoff adds DayOfWeek.entries.size, which is 7, through
                            // duration() to now and truncates the result to the start of its day.
                            predictedEndTime.isBefore(now(adapter.clock).plus(DayOfWeek.entries.size.duration()).truncatedTo(ChronoUnit.DAYS)) -> predictedEndTime.dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                            else -> predictedEndTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                        }
                    }
                }
                // An incomplete group shows how many of its tickets are present out of its total,
                // e.g. 3 and 5.
                item is WalletContract.TicketItem.Group -> view.context.getString(R.string.ui_group_size_expanded, item.items.size, item.totalCount)
                else -> null
            }
            view.endContent = endText

            // Tickets needing a reservation get the warning text and Book action, shown; the other
            // case sets warningVisible, hiding it.
            when (ticket.hasCapability("reservationRequired")) {
                true -> {
                    view.warningVisible = true
                    view.warningText = view.context.getString(R.string.warning_ticket_reservation)
                    view.warningIcon = view.context.resolveDrawable(R.drawable.ic_warning_24)
                    view.warningActionText = view.context.getString(R.string.action_button_name_book)
                    view.warningActionIcon = view.context.resolveDrawable(R.drawable.ic_bookmark_24)
                    view.warningDescription = view.context.getString(R.string.warning_description_ticket_reservation)
                }
                false -> {
                    view.warningVisible = false
                }
            }
            view.detailsVisible = item.isShowDetailsButton
            // The expanded flag is kept on the view, so it is set again from the item on every
            // bind and does not carry over from a recycled row.
            isWarningExpanded = item.isWarningExpanded
        }
        // onBound fires only after every field above has been set.
        onBound.onNext(Unit)
    }

    override fun onTicketAction(action: String, metadata: String) {
        // Posting runs the action later, from the view's message queue, rather than inside this
        // call.
        binding.root.post(ActionRunnable(this, action, metadata, 13))
    }

    /**
     * Backed by the TicketView itself; the holder keeps no copy of its own.
     */
    override var isWarningExpanded: Boolean
        get() = binding.ticketView.warningExpanded
        /**
         * The JvmName stops this setter from clashing with setWarningExpanded below, which would
         * otherwise have the same JVM signature.
         */
        @JvmName("setWarningExpandedValue")
        set(expanded) {
            binding.ticketView.warningExpanded = expanded
        }

    override fun setWarningExpanded(value: Boolean) {
        isWarningExpanded = value
    }

    /** An action for the row's ticket (posted by onTicketAction): its warning shows [first] and [second], expanded. */
    override fun bindText(first: String, second: String) {
        // Unlike bind, this shows the warning whatever the ticket's reservation capability is.
        binding.ticketView.setWarningVisible(true)
        binding.ticketView.warningText = first
        binding.ticketView.warningDescription = second
        isWarningExpanded = true
    }

    override fun onRecycled() {
    }
}
