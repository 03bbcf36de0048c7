package definitions

/** Koin `ParametersHolder` under its renamed name. */
typealias InstanceContext = org.koin.core.parameter.ParametersHolder
