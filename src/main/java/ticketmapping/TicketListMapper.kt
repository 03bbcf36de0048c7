package ticketmapping

import app.resource.ValueHolder
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import io.reactivex.rxjava3.functions.Function
import java.time.Clock
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Optional

/**
 * The wallet's ticket-list mappings; kind 28 measures how far the device clock stands from the
 * server's time of the ticket list (its timestamp): the offset (device minus server), or empty
 * while no list is loaded. Whether the offset is shown is the tamper state's call
 * (WalletCombiners.securityWithTickets).
 */
class TicketListMapper(private val kind: Int, private val clock: Clock) : Function<Any, Optional<Duration>> {
    override fun apply(input: Any): Optional<Duration> {
        check(kind == 28) { "TicketListMapper kind $kind" }
        val list = (input as ValueHolder<*>).get() as TicketListModel?
        return Optional.ofNullable(list?.let { Duration.between(it.timestamp, ZonedDateTime.now(clock)) })
    }
}
