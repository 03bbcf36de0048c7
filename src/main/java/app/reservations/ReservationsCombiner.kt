package app.reservations

import app.resource.ValueHolder
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Passes the reservations through and ignores the [Long] value.
 */
object ReservationsCombiner: BiFunction<Long, ValueHolder<*>, ValueHolder<*>> {
    /**
     * Always returns the second argument unchanged; t1 is never read.
     */
    override fun apply(t1: Long, reservations: ValueHolder<*>): ValueHolder<*> {
        return reservations
    }

}
