package mapsettings

/** ComponentHolder (the remote-config settings) under the name its first-commit importers use. */
typealias MapSettings = components.ComponentHolder
