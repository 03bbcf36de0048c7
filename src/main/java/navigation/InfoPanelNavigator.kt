package navigation

/** InfoPanelNavigator under the name its first-commit importers use. */
typealias InfoPanelNavigator = app.navigation.InfoPanelNavigator
