package preferences

/** The preferences server calls (UrbanThingsPreferencesService) under the name the preferences code takes them by. */
typealias PreferencesService = sync.UrbanThingsPreferencesService
