package parameters

/** Koin `ParametersHolder` under its renamed name: the parameters a definition is invoked with. */
typealias InstanceContext = org.koin.core.parameter.ParametersHolder
