package ki

/** Koin's definition parameters under the name its importers use. */
typealias ParameterList = org.koin.core.parameter.ParametersHolder
