package app.common

/** IconProvider under the name its first-commit importers use. */
typealias IconProvider = icons.IconProvider
