package common

import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Kind 12 passes an account event on; kind 21 keeps the tickets with the ticket's id. [value]
 * is what the action holds (e.g. the settings cache file).
 */
class TaggedAction(private val kind: Int, val value: Any?) : Function<Any, Any>, Predicate<Any> {
    override fun apply(input: Any): Any = when (kind) {
        12 -> input
        else -> throw IllegalStateException("TaggedAction kind $kind")
    }

    override fun test(input: Any): Boolean = when (kind) {
        21 -> (input as TicketModel).ticketId == (value as TicketModel).ticketId
        else -> throw IllegalStateException("TaggedAction kind $kind")
    }
}
