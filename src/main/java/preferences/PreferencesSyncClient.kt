package preferences

/** The preferences sync scheduling (PreferencesSyncScheduler) under the name the preferences code takes it by. */
typealias PreferencesSyncClient = sync.PreferencesSyncScheduler
