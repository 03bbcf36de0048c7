package common

/** DateTimeUtils under the name its importers use. */
typealias DateTimeUtils = app.util2.DateTimeUtils
