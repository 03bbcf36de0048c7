package compat

/** app.resources.DrawableLoader under the name the journey views import. */
typealias DrawableLoader = app.resources.DrawableLoader
