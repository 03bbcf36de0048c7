package app.support

import co.zenbevo.android.lib.models_common.restrictions.detail.ValidityRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.validity.ValidityTimeWindow
import co.zenbevo.android.lib.models_common.restrictions.detail.validity.ValidityWindow
import java.time.LocalTime

// The validity formatters read the validity restriction under these names; the served models name
// them as below.

/** The restriction's validity windows. */
val ValidityRestrictionDetailModel.windows: List<ValidityWindow>?
    get() = validityWindows

/** The free-text description of the restriction: its label. */
val ValidityRestrictionDetailModel.description: String
    get() = label

/**
 * The window in which the ticket may be activated (shown for a ticket not yet activated).
 */
val ValidityWindow.timeWindow: ValidityTimeWindow?
    get() = activation

/**
 * The window in which the ticket may be used (shown for an activated ticket, and the one
 * isValidNow checks).
 */
val ValidityWindow.displayTimeWindow: ValidityTimeWindow?
    get() = validation

/** The real start of the window; [ValidityTimeWindow.displayStart] is the one shown. */
val ValidityTimeWindow.startTime: LocalTime?
    get() = start

/** The real end of the window; [ValidityTimeWindow.displayEnd] is the one shown. */
val ValidityTimeWindow.endTime: LocalTime?
    get() = end

/** The product's links (its `_links`). */
val co.zenbevo.android.lib.models_common.products.ProductModel.links: List<co.zenbevo.android.lib.networking.model.LinkModel>
    get() = _links

/** The ticket's links (its `_links`). */
val co.zenbevo.android.lib.models_common.tickets.TicketModel.links: List<co.zenbevo.android.lib.networking.model.LinkModel>
    get() = _links

/** [isValidNow] of [ticket], in the call form the list diffing uses. */
fun isValidNow(ticket: co.zenbevo.android.lib.models_common.tickets.TicketModel, now: java.time.ZonedDateTime): Boolean =
    ticket.isValidNow(now)

/** [isValidNowExclusive] of [ticket], in the call form the list diffing uses. */
fun isValidNowExclusive(ticket: co.zenbevo.android.lib.models_common.tickets.TicketModel, now: java.time.ZonedDateTime): Boolean =
    ticket.isValidNowExclusive(now)
