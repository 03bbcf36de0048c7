package iconrender

/** MarkerStyle under the name its first-commit importers use. */
typealias IconSize = app.util3.MarkerStyle
