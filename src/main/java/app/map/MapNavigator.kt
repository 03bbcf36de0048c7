package app.map

/** The map screen's error mapper (bound as the AccountScopedModel its fragment takes), under the name the MainActivity scope registers. */
typealias MapNavigator = app.favourites.ErrorStateMapper
