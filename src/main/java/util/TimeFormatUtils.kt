package util

/** DateTimeUtils under the name its importers use. */
typealias TimeFormatUtils = app.util3.DateTimeUtils
