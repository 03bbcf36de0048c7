package navigation

/** InfoPanelNavigator under the name its importers use. */
typealias InfoPanelNavigator = app.navigation.InfoPanelNavigator
