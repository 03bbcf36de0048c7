package travel.nornerio.app.activities.reserve.stops

/** SelectStopsFragment under the name its importers use. */
typealias SelectStopsFragment = travel.ticketless.app.activities.reserve.stops.SelectStopsFragment
