/*
 * Supplies RxJava functions for the trip search. Modes 0 and 1 turn an Optional into a Single that
 * emits its value or never emits at all. The four-argument apply merges route, stop pair, date
 * pair and passenger list into an Optional TripsRequest. The companion holds shared instances, and
 * FOR_ORIGIN and FOR_DESTINATION expose the unwrapping ones with a Single result type.
 */
package app.reservations2

import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.internal.operators.single.SingleNever
import java.time.ZonedDateTime
import java.util.Optional
import travel.nornerio.app.activities.reserve.TripsRequest

class TripsRequestMapper(private val mode: Int) : Function<Any, Any>, Function4<Any, Any, Any, Any, Any> {

    // Emits the value when present, otherwise never emits.
    override fun apply(value: Any): Any {
        // Both branches are identical, and any mode other than 0, including COMBINE's 2, takes the
        // else path when called through the one-argument apply.
        when (mode) {
            0 -> {
                val optional = value as Optional<*>
                return when (optional.isPresent) {
                    true -> Single.just(optional.get())
                    // SingleNever neither succeeds nor errors, so anything waiting on it stays
                    // pending while the Optional is empty.
                    false -> SingleNever.INSTANCE
                }
            }
            else -> {
                val optional = value as Optional<*>
                return when (optional.isPresent) {
                    true -> Single.just(optional.get())
                    false -> SingleNever.INSTANCE
                }
            }
        }
    }

    // Builds a request only when route, stops and dates are set and at least one passenger is booked.
    @Suppress("UNCHECKED_CAST")
    override fun apply(routeValue: Any, stopsValue: Any, datesValue: Any, passengersValue: Any): Any {
        // The generic casts are unchecked: a non-Optional argument throws here, but a wrong
        // element type only fails when get() is read.
        val route = routeValue as Optional<ReservableRouteModel>
        val stops = stopsValue as Optional<Pair<ReservableStopModel, ReservableStopModel>>
        val dates = datesValue as Optional<Pair<ZonedDateTime, ZonedDateTime>>
        val passengers = passengersValue as List<ReservationPassengerModel>
        if (route.isPresent && stops.isPresent && dates.isPresent) {
            // Example: passenger counts 0 and 2 sum to 2, so a request is built, while an empty
            // list or all-zero counts sum to 0 and give an empty result.
            val passengerCount = passengers.sumOf { it.count }
            if (passengerCount > 0) {
                return Optional.of(
                    TripsRequest(
                        route.get(),
                        route.get().direction,
                        stops.get().first,
                        stops.get().second,
                        dates.get().first,
                        dates.get().second,
                        passengers,
                    )
                )
            }
        }
        // An empty Optional is returned instead of null, so callers test isPresent.
        return Optional.empty<TripsRequest>()
    }

    companion object {
        @JvmField
        val UNWRAP_FIRST = TripsRequestMapper(0)

        @JvmField
        val UNWRAP_SECOND = TripsRequestMapper(1)

        /**
         * The mode is never read by the four-argument apply, so COMBINE's value only matters if it
         * is used as a one-argument function.
         */
        @JvmField
        val COMBINE = TripsRequestMapper(2)

        /** The chosen route, unwrapped, for the origin stops' request. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val FOR_ORIGIN: Function<Any, Single<Any>> = Function { UNWRAP_FIRST.apply(it) as Single<Any> }

        /** The chosen route, unwrapped, for the destination stops' request. */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val FOR_DESTINATION: Function<Any, Single<Any>> = Function { UNWRAP_SECOND.apply(it) as Single<Any> }
    }
}
