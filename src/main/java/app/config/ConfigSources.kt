package app.config

/** ConfigSources under the name its importers use. */
typealias ConfigSources = sources.ConfigSources
