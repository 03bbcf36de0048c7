package prefs

/** PreferenceRepository under the name the arrivals view model takes it by (guess). */
typealias Preferences = preferences.PreferenceRepository
