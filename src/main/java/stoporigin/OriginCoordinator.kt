package stoporigin

/** The origin stop step's coordinator: the reserve activity's scope holder (its activity). */
typealias OriginCoordinator = app.navigation.ActivityScopeHolder
