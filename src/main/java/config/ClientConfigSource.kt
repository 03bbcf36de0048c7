package config

/** ComponentHolder (the remote-config settings holder) under the name its first-commit importers use. */
typealias ClientConfigSource = components.ComponentHolder
