package resources

/** DrawableLoader under the name its importers use. */
typealias DrawableLoader = app.resources.DrawableLoader
