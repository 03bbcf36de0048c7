package wallet

/** The app's remote-config settings store, under the name the wallet lists import. */
typealias SettingsStore = settings.SettingsStore
