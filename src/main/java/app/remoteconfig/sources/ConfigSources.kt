package app.remoteconfig.sources

/** ConfigSources under the name its first-commit importers use. */
typealias ConfigSources = sources.ConfigSources
