package filters

/** camera.OperatorNameFilter under the name its first-commit importers use. */
typealias OperatorNameFilter = camera.OperatorNameFilter
