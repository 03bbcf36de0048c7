package filters

/** camera.OperatorNameFilter under the name its importers use. */
typealias OperatorNameFilter = camera.OperatorNameFilter
