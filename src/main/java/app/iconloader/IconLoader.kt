package app.iconloader

/** IconProvider under the name its first-commit importers use. */
typealias IconLoader = icons.IconProvider
