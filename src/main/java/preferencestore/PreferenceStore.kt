package preferencestore

/** PreferenceStore under the name its first-commit importers use. */
typealias PreferenceStore = preferences.PreferenceStore
