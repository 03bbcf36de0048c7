package travel.nornerio.app.activities.reserve

/** TripsRequest under the name its importers use. */
typealias TripsRequest = travel.ticketless.app.activities.reserve.TripsRequest
