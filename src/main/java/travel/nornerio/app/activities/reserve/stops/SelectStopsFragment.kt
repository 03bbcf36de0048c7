package travel.nornerio.app.activities.reserve.stops

/** SelectStopsFragment under the name its first-commit importers use. */
typealias SelectStopsFragment = travel.ticketless.app.activities.reserve.stops.SelectStopsFragment
