/*
 * Creates a ReservationTripAdapter, resolving its single constructor dependency from this Koin
 * scope by type.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import app.reservation.ReservationTripAdapter

fun Scope.ReservationTripAdapterFactory(params: InstanceContext): ReservationTripAdapter {
    return ReservationTripAdapter(get())
}
