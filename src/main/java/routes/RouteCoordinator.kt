package routes

/** The reserve flow's coordinator as the route screen receives it: the activity scope's holder. */
typealias RouteCoordinator = app.navigation.ActivityScopeHolder
