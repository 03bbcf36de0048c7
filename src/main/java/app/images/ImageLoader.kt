package app.images

/** The icon loader (icons.IconProvider) under the name its importers use. */
typealias ImageLoader = icons.IconProvider
