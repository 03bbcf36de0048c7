package search

/** MainNavigator under the name its importers use. */
typealias SearchResultNavigator = app.navigation.MainNavigator
