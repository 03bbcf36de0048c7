package config

/** ComponentHolder under the name its importers use. */
typealias DvdConfig = components.ComponentHolder
