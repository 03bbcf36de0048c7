package lanveno

/**
 * The journey planner's coordinator as Koin serves it to the planner's screens (select node,
 * results, time picker): the main screen's navigator.
 */
typealias LanveNoState = app.navigation.MainNavigator
