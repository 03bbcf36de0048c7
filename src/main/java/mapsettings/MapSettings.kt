package mapsettings

/** ComponentHolder (the remote-config settings) under the name its importers use. */
typealias MapSettings = components.ComponentHolder
