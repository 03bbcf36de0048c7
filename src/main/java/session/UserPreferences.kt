package session

/** The user's synced preferences, as the preferences module binds its manager (PreferencesService). */
typealias UserPreferences = preferencesmodel.PreferencesService
