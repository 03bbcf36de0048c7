package config

/** ComponentHolder (the remote-config settings holder) under the name its importers use. */
typealias ClientConfigSource = components.ComponentHolder
