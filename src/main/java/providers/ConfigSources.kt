package providers

/** ConfigSources under the name its first-commit importers use. */
typealias ConfigSources = sources.ConfigSources
