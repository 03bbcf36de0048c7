package store

/** A key-value store of the user or of the device, as the preferences manager names it. */
typealias BaseStore = app.store.PreferencesStore
