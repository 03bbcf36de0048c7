package app.activation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The builder of [DefinitionFactory] at [index] as a Koin definition of the type it builds. */
class SingletonFactory<T>(private val index: Int) : (Scope, ParametersHolder) -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = DefinitionFactory(index)(scope, parameters) as T
}
