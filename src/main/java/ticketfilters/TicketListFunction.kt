package ticketfilters

import androidx.work.WorkInfo
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.functions.Function

/** Kind 2 keeps the tickets that have no notification work scheduled (by ticket id tag). */
class TicketListFunction(private val tickets: List<*>, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        2 -> {
            val scheduled = (value as List<*>).flatMap { (it as WorkInfo).tags }.toSet()
            tickets.filter { (it as TicketModel).ticketId !in scheduled }
        }
        else -> throw IllegalStateException("TicketListFunction kind $kind")
    }
}
