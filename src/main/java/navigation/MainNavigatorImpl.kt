package navigation

/** MainNavigator under the name its importers use. */
typealias MainNavigatorImpl = app.navigation.MainNavigator
