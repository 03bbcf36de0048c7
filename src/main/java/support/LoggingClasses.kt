package support

/** ClassNames under the name its importers use. */
typealias LoggingClasses = helpers.ClassNames
