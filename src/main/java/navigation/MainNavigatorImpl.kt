package navigation

/** MainNavigator under the name its first-commit importers use. */
typealias MainNavigatorImpl = app.navigation.MainNavigator
