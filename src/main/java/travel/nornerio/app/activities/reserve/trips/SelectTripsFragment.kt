package travel.nornerio.app.activities.reserve.trips

/** SelectTripsFragment under the name its importers use. */
typealias SelectTripsFragment = travel.ticketless.app.activities.reserve.trips.SelectTripsFragment
