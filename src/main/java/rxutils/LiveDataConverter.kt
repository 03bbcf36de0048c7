package rxutils

/** LiveDataConverter under the name its first-commit importers use. */
typealias LiveDataConverter = app.util2.LiveDataConverter
