package parameters

/** Koin `ParametersHolder` under its older name `DefinitionParameters`. */
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
