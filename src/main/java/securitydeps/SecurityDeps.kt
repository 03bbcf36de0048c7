package securitydeps

/**
 * The two views of the app's client config (AppClientConfig) that ClockDriftManager takes: the
 * remote-config settings and the holder of the current config.
 */
typealias SecurityPlatform = settings.SettingsStore
typealias SecurityHost = components.ComponentHolder
