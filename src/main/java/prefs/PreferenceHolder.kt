package prefs

/** PreferenceRepository under the name its importers use. */
typealias PreferenceHolder = preferences.PreferenceRepository
