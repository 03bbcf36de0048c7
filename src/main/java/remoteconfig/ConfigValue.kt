package remoteconfig

/** PreferenceSource under the name its first-commit importers use. */
typealias ConfigValue = remoteconfig.PreferenceSource
