package route

/** The route step's coordinator (what SelectRouteFragment takes) under the name the reserve module binds. */
typealias RouteViewModel = routes.RouteCoordinator
