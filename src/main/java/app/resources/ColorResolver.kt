package app.resources

/** ColorResolver under the name its first-commit importers use. */
typealias ColorResolver = colors.ColorResolver
