/*
 * Used as both filter and mapper in an RxJava chain: test checks user validity and the config key,
 * then apply unwraps a holder of session lists and returns the single session valid right now.
 */
package app.compat

import app.account.model.UserInfo
import app.config4.AppClientConfig
import app.reservation.ReservationSource
import app.resource.ValueHolder
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.ticketer.TicketerException
import co.zenbevo.android.lib.ticketer.impl.TicketerManager
import co.zenbevo.android.lib.ticketer.models.TicketerSessionListModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes only for a valid user when the configuration enables "Ticketer", and picks the
 * Ticketer session that is valid at the current time.
 */
class TicketerSessionSelector(private val source: TicketerManager) : Predicate<Any>,
    Function<Any, Any> {

    /**
     * Throws ClassCastException if the input is not a UserInfo or the ticket store is not an
     * AppClientConfig; the key match is exact and case-sensitive.
     */
    override fun test(o: Any) = (o as UserInfo).isValid()
            && (source.ticketStore as AppClientConfig).config.enabledSessionKeys.contains(
        "Ticketer"
    )

    override fun apply(o: Any): Any {
        val d = o as ValueHolder<*>
        // A holder whose value is null is reported as a TicketerException rather than passed on as
        // null.
        return (d.get() as TicketerSessionListModel?
            ?: throw TicketerException(null))
            .run {
                // Prefers the reservation source's time and falls back to the clock only when that
                // is null.
                val now = (source.ticketerSource as ReservationSource).currentTime()
                    ?: DateTimeUtils.now(source.clock)
                @Suppress("LoopToCallChain")
                for (ticket in sessions) {
                    // Both bounds are strict and the first match in list order wins, e.g. with
                    // sessions 9:00-11:00 and 10:00-12:00 at 10:30 the first is returned, while at
                    // exactly 11:00 only the second qualifies.
                    if (ticket.validFrom.isBefore(now) && ticket.validTo.isAfter(now)) {
                        return@run ticket
                    }
                }
                // Reached for an empty list or when no session's window encloses now.
                throw IllegalStateException("no valid session found")
            }
    }
}
