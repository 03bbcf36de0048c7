package preferencesmodel

/** The preferences server calls under the name the preferences module binds them by. */
typealias PreferencesSource = sync.UrbanThingsPreferencesService
