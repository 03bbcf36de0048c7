package savedtrip

/** The trip saved from the stop calls screen (global store, "saved_trip"). */
typealias SavedTrip = travel.nornerio.app.usecase.savedTrip.SavedTripUseCase.TripData

/** The saved trip's reader and writer in the store. */
typealias SavedTripParser = reservations.SavedTripSerializer

/** What holds the store the saved trip is kept in. */
typealias SavedTripStore = reservations.ReservationsSyncService
