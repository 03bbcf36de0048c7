package travel.nornerio.app.activities.reserve.route

/** SelectRouteFragment under the name its importers use. */
typealias SelectRouteFragment = travel.ticketless.app.activities.reserve.route.SelectRouteFragment
