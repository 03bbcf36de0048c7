package config

/** ComponentHolder under the name its first-commit importers use. */
typealias DvdConfig = components.ComponentHolder
