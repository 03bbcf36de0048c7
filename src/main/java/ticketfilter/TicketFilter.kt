package ticketfilter

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.tickets_api.impl.ZenbeVoTicketManager
import io.reactivex.rxjava3.functions.Predicate
import java.time.ZonedDateTime

/**
 * Whether a cached ticket list is shown: always when [showExpired], otherwise only when it holds a
 * ticket that has not expired by the manager's clock.
 */
internal class TicketFilter(private val manager: ZenbeVoTicketManager, private val showExpired: Boolean) : Predicate<TicketListModel> {
    override fun test(list: TicketListModel): Boolean {
        if (showExpired) return true
        val now = ZonedDateTime.now(manager.clock)
        return list.tickets.any { it.expiry == null || it.expiry.isAfter(now) }
    }
}
