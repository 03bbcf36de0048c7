package app.util

/** LiveDataConverter under the name its importers use. */
typealias LiveDataConverter = app.util2.LiveDataConverter
