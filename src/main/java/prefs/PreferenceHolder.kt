package prefs

/** PreferenceRepository under the name its first-commit importers use. */
typealias PreferenceHolder = preferences.PreferenceRepository
