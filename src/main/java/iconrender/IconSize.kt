package iconrender

/** MarkerStyle under the name its importers use. */
typealias IconSize = app.util3.MarkerStyle
