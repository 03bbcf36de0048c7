package travel.nornerio.app.activities.reserve.trips

/** TripDateRange under the name its importers use. */
typealias TripDateRange = travel.ticketless.app.activities.reserve.trips.TripDateRange
