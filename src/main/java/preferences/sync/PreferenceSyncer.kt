package preferences.sync

/** The preferences sync scheduler under the name the settings screen's switch handler casts it to. */
typealias PreferenceSyncer = sync.PreferencesSyncScheduler
