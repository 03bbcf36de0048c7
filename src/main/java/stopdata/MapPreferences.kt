package stopdata

/** MapPreferences under the name its first-commit importers use. */
typealias MapPreferences = app.maps.MapPreferences
