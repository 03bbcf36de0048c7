/*
 * Returns a new ReservationErrorMapper on each call, built without taking any dependency from the
 * scope.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import app.reservations2.ReservationErrorMapper

fun Scope.ReservationErrorMapperFactory(params: InstanceContext): ReservationErrorMapper {
    return ReservationErrorMapper()
}
