package co.zenbevo.android.lib.reservations_api.model

/** A party of passengers of one type, under the name the reservations manager uses. */
typealias Passenger = ReservationPassengerModel
