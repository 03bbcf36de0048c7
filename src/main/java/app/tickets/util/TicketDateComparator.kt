package app.tickets.util

import co.zenbevo.android.lib.models_common.tickets.TicketModel

/** Orders tickets most recent first: by purchase time, latest first. */
class TicketDateComparator : Comparator<TicketModel> {
    override fun compare(a: TicketModel, b: TicketModel): Int = b.purchaseTimestamp.compareTo(a.purchaseTimestamp)
}
