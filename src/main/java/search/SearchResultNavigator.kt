package search

/** MainNavigator under the name its first-commit importers use. */
typealias SearchResultNavigator = app.navigation.MainNavigator
