package remoteconfig

/** PreferenceSource under the name its importers use. */
typealias ConfigValue = remoteconfig.PreferenceSource
