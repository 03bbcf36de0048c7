package maps

/** MapPreferences under the name its importers use. */
typealias MapPreferences = app.maps.MapPreferences
