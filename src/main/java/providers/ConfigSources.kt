package providers

/** ConfigSources under the name its importers use. */
typealias ConfigSources = sources.ConfigSources
