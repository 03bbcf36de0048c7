package app.iconloader

/** IconProvider under the name its importers use. */
typealias IconLoader = icons.IconProvider
