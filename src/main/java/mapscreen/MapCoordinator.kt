package mapscreen

/** The transit map screen's coordinator: the main screen's navigator (the map's handlers cast it to MainNavigator). */
typealias MapCoordinator = app.navigation.MainNavigator
