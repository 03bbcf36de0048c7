/*
 * Turns a ticket result into the rows of the ticket details list, or toggles the list's expandable
 * header, depending on the mode fixed at construction. In mode 0, invoke takes a pair of value
 * holders carrying the ticket and the user info. It clears the fragment adapter's items and
 * rebuilds them in order: header, status, dates, duration, validity or route, reference, price,
 * receipt, purchase details, an activation or usage statement, then terms. It then asks the
 * adapter to redraw everything. Any other mode flips the adapter's expanded flag and, when the
 * header row is on screen, animates its height change; both paths read and write state owned by
 * the fragment and its adapter.
 */
package app.ticket.detail

import app.account.model.UserInfo
import app.resource.ValueHolder
import app.support.describeDuration
import app.support.describeValidity
import app.support.describeValidityRange
import app.support.describeValidityWindow
import app.support.isExpired
import app.support.isNotYetStarted
import app.support.isUnactivated
import app.ticketing.ExpandableHeaderViewHolder
import app.util2.linkifyDefault
import app.util3.DateTextFormatter
import app.util3.DateTimeUtils
import app.util3.getValidationMessage
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import androidx.transition.TransitionManager
import travel.nornerio.app.R
import travel.nornerio.app.activities.ticket.ticketDetails.TicketDetailsFragment

/**
 * A function object, so it can be passed wherever a (Any?) -> Unit callback is expected; mode
 * picks which of the two behaviours every call performs and never changes after construction.
 */
class TicketDetailsUpdater(
    private val fragment: TicketDetailsFragment,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * p1 is untyped: in mode 0 it must be a Pair, or null, whose elements are ValueHolders; any
     * other mode ignores it.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val result = p1 as Pair<*, *>?
                val model = (result?.first as ValueHolder<*>?)?.get() as TicketModel? ?: return
                // The user info is optional; a null second holder or value only suppresses the
                // name row further down.
                val userInfo = (result.second as ValueHolder<*>?)?.get() as UserInfo?
                with(fragment.adapter) {
                    // Populate the items
                    with(items) {
                        // Rebuilding from empty keeps repeated calls from stacking duplicate rows.
                        clear()

                        // The basic header with title, subtitle description
                        add(HeaderDetail(model.title, model.subTitle, model.description))
                        addItem(ignoreIfTrailing = true)

                        add(StatusDetail(model))
                        addItem()

                        val context = context

                        // Work out the expiry date, if relevant
                        run {
                            val title = context.getString(R.string.ticketdetails_purchased)
                            val expiryDate = model.expiry.let { date ->
                                date?.let {
                                    DateTextFormatter.formatDateTime(it, sessionSource.config, context)
                                }
                            } ?: context.getString(R.string.generic_na)
                            // The purchased row is flagged invalid when the ticket is expired by
                            // the clock or not activated yet; a missing expiry still produces a
                            // row, showing the not-available string.
                            val invalid = isExpired(model, clock) || isUnactivated(model)

                            add(SingleDetail(title, expiryDate, invalid))
                            addItem()
                        }

                        // Work out the start date, if relevant
                        run {
                            val title = context.getString(R.string.ticketdetails_start)
                            val startDate = model.startTime.let { date ->
                                date?.let {
                                    DateTextFormatter.formatDateTime(it, sessionSource.config, context)
                                }
                            } ?: context.getString(R.string.generic_na)
                            // The session's leeway in seconds is passed to the not-yet-started
                            // check along with the clock, and an unactivated ticket is flagged
                            // regardless of its start time.
                            val invalid = isNotYetStarted(
                                model,
                                clock,
                                appSession.getTicketFutureStartLeewayInSecs()
                            ) || isUnactivated(model)

                            add(SingleDetail(title, startDate, invalid))
                            addItem()
                        }

                        // If the ticket has an expiry don't show a duration
                        run {
                            // Duration is considered only for tickets without an expiry; with an
                            // expiry this block adds nothing at all.
                            if (model.expiry == null) {
                                model.duration?.let {
                                    val title = context.getString(R.string.triplog_duration)
                                    val duration = DateTimeUtils.formatDurationModel(it, context)

                                    add(SingleDetail(title, duration))
                                }

                                addItem()
                            }
                        }

                        // Show the validity for all the validity windows
                        model.restrictions.let {
                            // takeIf turns an empty list into null, so the single null check below
                            // covers the no-validity case.
                            val validities = it.filterIsInstance<RestrictionModel.Validity>()
                                .takeIf { list -> list.isNotEmpty() }

                            if (validities != null) {
                                val title = resources.describe(validities.first())
                                // One validity is described in full; several are joined by their
                                // toString output with the separator string, e.g. two windows give
                                // "w1<sep>w2". The title comes from the first validity in either
                                // case.
                                val description = if (validities.size == 1) {
                                    describeValidity(validities.first(), context)
                                } else {
                                    validities.joinToString(context.getString(R.string.ticketdetails_fareoptions_separator)) { validity ->
                                        validity.toString()
                                    }
                                }
                                add(SingleDetail(title, description))

                                addItem()
                            }
                        }

                        // Show the trip detail
                        model.restrictions.let {
                            // Journey restrictions are reduced to their detail names, keeping
                            // restriction order.
                            val journeys = it.filterIsInstance<RestrictionModel.Journey>()
                                .map { it.detail.name }

                            if (journeys.isNotEmpty()) {
                                run {
                                    val title = context.getString(R.string.ticketdetails_destination)
                                    // The first name is labelled destination and the last
                                    // departure point, so with one journey both rows show that
                                    // same name.
                                    val firstJourney = journeys.first()
                                    add(SingleDetail(title, firstJourney))

                                    addItem()
                                }
                                run {
                                    val title = context.getString(R.string.ticketdetails_departurepoint)
                                    val lastJourney = journeys.last()
                                    add(SingleDetail(title, lastJourney))

                                    addItem()
                                }
                            } else {
                                // Zones are only listed when there are no journeys, so a ticket
                                // with both restriction kinds shows only the route rows.
                                val zones = it.mapNotNull<RestrictionModel, RestrictionModel.Zone> {
                                    if (it is RestrictionModel.Zone) it else null
                                }

                                if (zones.isNotEmpty()) {
                                    val description = zones.joinToString(context.getString(R.string.ticketdetails_fareoptions_separator)) { zone ->
                                        zone.toString()
                                    }
                                    val title = resources.describe(zones.first())
                                    add(SingleDetail(title, description))

                                    addItem()
                                }
                            }
                        }

                        // Show the metadata
                        model.metadata?.let { metadata ->
                            val v = metadata.reference
                            if (v != null) {
                                add(SingleDetail(context.getString(R.string.ticketdetails_metadata), v))
                                addItem()
                            }
                        }

                        // Show the price
                        model.productVariantPrice?.let { productVariantPrice ->
                            productVariantPrice.formatted?.let {
                                // A ticket that belongs to a bundle is labelled as a total, any
                                // other as a single price.
                                val titleRes = if (model.bundleId == null) {
                                    R.string.ticketdetails_single
                                } else {
                                    R.string.ticketdetails_total
                                }
                                val title = context.getString(titleRes)
                                val value = it

                                add(SingleDetail(title, value))

                                addItem()
                            }
                        }

                        // Show the transaction ID if present
                        model.transactionId?.let {
                            val title = context.getString(R.string.ticketdetails_receipt)
                            add(SingleDetail(title, it))

                            addItem()
                        }

                        // All the stuff that is purchase detail
                        run {
                            val gifter = model.giftedBy
                            // Payment method is hidden for gifted tickets and when the gross
                            // amount is 0; a missing price or amount compares as null != 0, which
                            // is true, so it is still shown.
                            if (model.purchasePrice?.grossAmount?.amount != 0 && gifter == null) {
                                model.paymentMethod?.let {
                                    val title = context.getString(R.string.ticketdetails_paymenmethps)
                                    add(SingleDetail(title, it))

                                    addItem()
                                }
                            }
                            userInfo?.let {
                                // Both names must be non-blank; otherwise the chain yields null
                                // and no name row is added.
                                if (it.firstName.isBlank() || it.lastName.isBlank()) null else it
                            }?.let {
                                context.getString(R.string.ticketdetails_name, it.firstName, it.lastName)
                            }?.let {
                                val title = context.getString(R.string.userinfo_fullname)
                                val value = it

                                add(SingleDetail(title, value))

                                addItem()
                            }
                            // The gifter row is not followed by addItem, and a DividerItem left
                            // last by the rows above is removed next, so the purchase section ends
                            // with the new DividerItem(true, true) rather than the earlier one.
                            gifter?.let {
                                val title = context.getString(R.string.ticketdetails_gifter)
                                val value = it

                                add(SingleDetail(title, value))
                            }

                            // Remove the last divider, if necessary
                            if (lastOrNull() is DividerItem) removeLast()

                            // And then a final divider
                            add(DividerItem(true, true))
                        }

                        // Add whatever section is relevant on if the ticket can be used
                        val unactivated = isUnactivated(model)
                        // Unactivated tickets get an activation statement and all others a usage
                        // statement, so exactly one of the two rows is added.
                        if (unactivated) {
                            // Show the activation duration and window
                            val purchase = model.purchaseDate

                            val activationWindow = describeValidityWindow(model, context)
                            val activationDuration = model.activationExpiryDuration
                                ?.let { describeDuration(it, context, purchase) }

                            // The hint joins whichever of window and duration exist with a blank
                            // line between them: both give "window\n\nduration", one gives just
                            // that one, neither gives null.
                            val hint = if (activationWindow == null && activationDuration == null) null else {
                                StringBuilder().apply {
                                    activationWindow?.let { append(it) }
                                    if (activationWindow != null && activationDuration != null) append("\n\n")
                                    activationDuration?.let { append(it) }
                                }.toString()
                            }

                            // Only text with a hint appended is linkified in the link colour; the
                            // bare activation string is used as it is.
                            val statement: CharSequence = if (hint != null) {
                                (context.getString(R.string.ticketdetails_activation_pre) + "\n\n" + hint).linkifyDefault(context, R.color.text_link)
                            }
                            else context.getString(R.string.ticketdetails_activation_pre)

                            add(ActivationDetail(statement))
                        } else if (!unactivated) {
                            val window = describeValidityRange(model, context)
                            val validation = getValidationMessage(model.validationType, context)

                            // The usage statement follows the same pattern: the validation message
                            // alone, or the message plus the range, linkified, when a range
                            // exists.
                            val statement: CharSequence = if (window != null) {
                                (validation + "\n\n" + window).linkifyDefault(context, R.color.text_link)
                            } else {
                                validation
                            }

                            add(UsageDetail(statement))
                        }

                        // Called with ignoreIfTrailing, as after the header, before the terms row
                        // closes the list.
                        addItem(ignoreIfTrailing = true)

                        // Add the terms item
                        add(TermsDetail(appSession.getAccountTermsUrl()))
                    }

                    // Notify of the update
                    notifyDataSetChanged()
                }
            }
            else -> {
                // Toggle the expanded state of the header
                val adapter = fragment.adapter
                // The flag flips even when no header holder is found, so the adapter keeps the new
                // state either way.
                adapter.expanded = !adapter.expanded
                val recyclerView = fragment.binding.ticketDetailsRecyclerView
                // Null when position 0 has no laid-out holder, for instance when it is scrolled
                // away, or when its holder is another type; then nothing is animated.
                val holder = recyclerView.findViewHolderForAdapterPosition(0) as? ExpandableHeaderViewHolder
                if (holder != null) {
                    // Animate the change of the header's height
                    TransitionManager.beginDelayedTransition(fragment.binding.ticketDetailsRecyclerView, fragment.transition)
                    (holder as TicketHeaderViewHolder).binding.header.setExpanded(adapter.expanded)
                }
            }
        }
    }

}
