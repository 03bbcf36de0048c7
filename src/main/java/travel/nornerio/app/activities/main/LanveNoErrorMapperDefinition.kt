/*
 * Koin factory that returns a new LanveNoErrorMapperImpl on every call; it takes nothing from the
 * scope or the parameters.
 */
package travel.nornerio.app.activities.main

import lanveno.LanveNoErrorMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanveNoErrorMapperDefinition : (Scope, ParametersHolder) -> LanveNoErrorMapperImpl {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LanveNoErrorMapperImpl {
		return LanveNoErrorMapperImpl()
	}
}
