package preferencesmodel

/** The preferences manager under the name the preferences module binds it by. */
typealias PreferencesService = preferences.PreferencesManager
