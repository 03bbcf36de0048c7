package params

/** The parameters a Koin definition is called with. */
typealias ParameterSet = org.koin.core.parameter.ParametersHolder
