package lanveno

/** The journey planner's select-node screens' coordinator: the main screen's navigator. */
typealias LanveNoCoordinator = app.navigation.MainNavigator
