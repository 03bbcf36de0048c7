package iconapi

/** IconProvider under the name its importers use. */
typealias IconProvider = icons.IconProvider
