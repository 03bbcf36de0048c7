package time

/** DateTimeUtils under the name its first-commit importers use. */
typealias DateTimeUtils = app.util2.DateTimeUtils
