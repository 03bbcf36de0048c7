package settings

/** ComponentHolder under the name its first-commit importers use. */
typealias ConfigProvider = components.ComponentHolder
