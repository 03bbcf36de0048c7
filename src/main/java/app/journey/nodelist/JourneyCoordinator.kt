package app.journey.nodelist

/** The journey planner's origin screens' coordinator: the main screen's navigator. */
typealias JourneyCoordinator = app.navigation.MainNavigator
