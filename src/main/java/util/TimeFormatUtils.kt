package util

/** DateTimeUtils under the name its first-commit importers use. */
typealias TimeFormatUtils = app.util3.DateTimeUtils
