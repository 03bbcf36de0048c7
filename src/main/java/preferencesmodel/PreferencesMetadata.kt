package preferencesmodel

/** The preferences sync scheduling under the name the preferences module binds it by. */
typealias PreferencesMetadata = sync.PreferencesSyncScheduler
