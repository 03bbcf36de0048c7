package app.images

/** The icon loader (icons.IconProvider) under the name its first-commit importers use. */
typealias ImageLoader = icons.IconProvider
