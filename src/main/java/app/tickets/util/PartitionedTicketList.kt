package app.tickets.util

import app.tickets.SmartcardManager
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.Clock
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType

/**
 *  Ticket list split lazily into unactivated, active and expired or cancelled tickets.
 */
data class PartitionedTicketList(
    val ticketList:        List<TicketModel>,
    val clock:             Clock,
    val ticketingType:     TicketingType,
    val smartcardNumber:   String?,
    val smartcardManager:  SmartcardManager
) {
    /**
     * Each partition is computed once, on first read, using the default synchronized lazy mode.
     * copy() builds fresh partitions from its own fields, and these values take no part in equals.
     */
    val otherTickets: Lazy<List<TicketModel>> =
        lazy(PartitionPredicate(this, kind = 0))

    val matchingTickets: Lazy<List<TicketModel>> =
                lazy(PartitionPredicate(this, kind = 1))

    val excludedTickets: Lazy<List<TicketModel>> =
                lazy(PartitionPredicate(this, kind = 2))

    /** The active tickets ([matchingTickets]), as the wallet's suggested-ticket check reads them. */
    val matchedTickets: List<TicketModel> get() = matchingTickets.value

    /** The unactivated tickets ([otherTickets]), as the wallet's suggested-ticket check reads them. */
    val unmatchedTickets: List<TicketModel> get() = otherTickets.value

    /** Every ticket of the list ([ticketList]). */
    val tickets: List<TicketModel> get() = ticketList
}
