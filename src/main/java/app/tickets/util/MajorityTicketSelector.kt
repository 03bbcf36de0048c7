package app.tickets.util

import app.resource.ValueHolder
import app.support.hasNote
import app.util2.ResourceStateUtil
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.functions.Function

object MajorityTicketSelector : Function<ValueHolder<PartitionedTicketList>, ValueState<TicketModel?>> {

    /**
     * Takes a partitioned ticket list augmented
     * with Resources and produces a Resource
     * consisting of a ticket: the first ticket of the product variant
     * that makes up at least half of the ten most recent expired or
     * cancelled tickets, else the first of those tickets
     */
    override fun apply(t: ValueHolder<PartitionedTicketList>): ValueState<TicketModel?> {
        val ticketList: PartitionedTicketList? = t.get()
        // Tickets with a note, or with a missing product or variant id, are dropped before the cut
        // to ten, so fewer than ten may remain.
        val recentTickets: List<TicketModel>? = ticketList?.excludedTickets?.value
            ?.filterNot { hasNote(it) }
            ?.sortedWith(TicketDateComparator())
            ?.filter { it.productId != null && it.productVariantId != null }
            ?.take(10)
        // This is null when the list is unset, and also when no ticket survives the filters.
        val ticket: TicketModel? = recentTickets?.let { tickets ->
            tickets.groupBy { it.productVariantId }
                .entries
                .firstOrNull { it.value.size * 2 >= tickets.size }?.value
                ?.firstOrNull()
                ?: tickets.firstOrNull()
        }

        val copy: ValueState<TicketModel?> = ResourceStateUtil.copyWithValue(t, ticket)
        return copy
    }
}
