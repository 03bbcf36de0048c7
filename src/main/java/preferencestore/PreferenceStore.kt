package preferencestore

/** PreferenceStore under the name its importers use. */
typealias PreferenceStore = preferences.PreferenceStore
