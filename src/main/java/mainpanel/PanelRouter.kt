package mainpanel

/** The info panel's navigator under the name the arrivals view model takes it by (guess). */
typealias PanelRouter = app.navigation.InfoPanelNavigator
