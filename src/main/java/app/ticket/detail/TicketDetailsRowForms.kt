package app.ticket.detail

import app.config4.RemoteConfigSettings
import app.ui.binding.ProductHeaderPairBinding
import co.zenbevo.android.lib.models_common.money.MoneyModel
import co.zenbevo.android.lib.models_common.tickets.TicketMetadataModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.ZonedDateTime
import travel.ticketless.app.databinding.FragmentTicketDetailsBinding
import travel.nornerio.app.ui.views.ProductHeaderView

// The names the ticket details list (TicketDetailsUpdater) reads its rows and views by.

/** The details screen's header row: the product header holder. */
typealias TicketHeaderViewHolder = ProductHeaderHolder

/** The details screen's list. */
val FragmentTicketDetailsBinding.ticketDetailsRecyclerView get() = details

/** The header view of a product header row. */
internal val ProductHeaderPairBinding.header: ProductHeaderView get() = first

/** The ticket's details reference: its price level (the metadata row of the ticket info list shows the same). */
val TicketMetadataModel.reference: String? get() = priceLevel

/** The price as it is shown. */
val MoneyModel.formatted: String? get() = displayValue

/** When the ticket was bought. */
val TicketModel.purchaseDate: ZonedDateTime get() = purchaseTimestamp

/** The journey's name as its label. */
val co.zenbevo.android.lib.models_common.restrictions.detail.JourneyRestrictionDetailModel.name: String get() = label

/** Seconds a ticket's start may lie ahead before its start row shows as not yet valid. */
fun RemoteConfigSettings.getTicketFutureStartLeewayInSecs(): Long = ticketFutureStartLeewayInSecs

/** The account terms link the details list ends with. */
fun RemoteConfigSettings.getAccountTermsUrl(): String = accountTermsUrl
