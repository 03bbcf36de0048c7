package resources

/** DrawableLoader under the name its first-commit importers use. */
typealias DrawableLoader = app.resources.DrawableLoader
