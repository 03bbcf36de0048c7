package co.zenbevo.android.lib.reservations_api.model

/** A reservation of a bookable trip, under the name the reservations manager uses. */
typealias ReservableTripReservation = ReservationModel
