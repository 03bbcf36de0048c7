/*
 * Koin factory that creates a LanveNoFragment with its no-argument constructor and ignores both
 * the scope and the parameters holder.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoFragment

class LanveNoFragmentDefinition : (Scope, ParametersHolder) -> LanveNoFragment {

	override fun invoke(scope: Scope, parameters: ParametersHolder): LanveNoFragment {
		return LanveNoFragment()
	}
}
