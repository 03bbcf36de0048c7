package settings

/** ComponentHolder under the name its importers use. */
typealias ConfigProvider = components.ComponentHolder
