package support

/** ClassNames under the name its first-commit importers use. */
typealias LoggingClasses = helpers.ClassNames
