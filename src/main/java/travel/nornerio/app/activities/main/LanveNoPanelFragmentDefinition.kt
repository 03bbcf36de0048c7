/*
 * Koin factory that passes LanveNoPanelContentFragment the LanveNoNodes found in the scope, the
 * same type the map fragment definition resolves; it ignores the parameters.
 */
package travel.nornerio.app.activities.main

import lanveno.LanveNoNodes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.lanveNo.panel.LanveNoPanelContentFragment

class LanveNoPanelFragmentDefinition : (Scope, ParametersHolder) -> LanveNoPanelContentFragment {

	override fun invoke(scope: Scope, parameters: ParametersHolder): LanveNoPanelContentFragment {
		val nodes: LanveNoNodes = scope.get()
		return LanveNoPanelContentFragment(nodes)
	}
}
