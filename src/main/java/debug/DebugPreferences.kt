package debug

/**
 * WorkManager's Configuration (its worker factory delegating to Koin's), which the root module's
 * WorkManager section declares as a singleton, under the name its importer uses.
 */
typealias DebugPreferences = androidx.work.Configuration
