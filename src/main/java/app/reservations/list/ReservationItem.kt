/*
 * A list row that pairs one reservation with an enabled flag.
 */
package app.reservations.list

import co.zenbevo.android.lib.reservations_api.model.ReservationModel

class ReservationItem(val reservation: ReservationModel, val enabled: Boolean) : Row()
