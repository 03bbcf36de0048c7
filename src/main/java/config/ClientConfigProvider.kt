package config

/** The app's remote-config settings holder (AppClientConfig) as the map orchestrator takes it. */
typealias ClientConfigProvider = components.ComponentHolder
