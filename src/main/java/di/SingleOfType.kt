package di

/** SingleOfType under the name its first-commit importers use. */
typealias SingleOfType = featureapi.SingleOfType
