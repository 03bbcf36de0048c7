package travel.ticketless.app.activities.reserve.stops.origin

/** SelectOriginFragment under the name its importers use. */
typealias SelectOriginFragment = travel.nornerio.app.activities.reserve.stops.origin.SelectOriginFragment
