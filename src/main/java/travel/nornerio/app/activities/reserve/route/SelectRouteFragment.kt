package travel.nornerio.app.activities.reserve.route

/** SelectRouteFragment under the name its first-commit importers use. */
typealias SelectRouteFragment = travel.ticketless.app.activities.reserve.route.SelectRouteFragment
