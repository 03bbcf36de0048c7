package stopdestination

/** The destination stop step's coordinator: the reserve activity's scope holder (its activity). */
typealias StopCoordinator = app.navigation.ActivityScopeHolder
