package core

import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.functions.Function

/** Kind 13: the matching ticket found for the notification worker's ticket (the fresh copy). */
class MultiAction(private val kind: Int, private val owner: Any, private val value: Any?, private val flag: Boolean) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        13 -> input as TicketModel
        else -> throw IllegalStateException("MultiAction kind $kind")
    }
}
