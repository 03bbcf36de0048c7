package navigation

/** The trip history screen's navigation (one per trip history activity), under the name the screen with progress casts its coordinator to. */
typealias TripHistoryNavigator = app.navigation.TripHistoryScope
