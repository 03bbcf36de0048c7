package app.resources

/** ColorResolver under the name its importers use. */
typealias ColorResolver = colors.ColorResolver
