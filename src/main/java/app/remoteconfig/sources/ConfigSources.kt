package app.remoteconfig.sources

/** ConfigSources under the name its importers use. */
typealias ConfigSources = sources.ConfigSources
