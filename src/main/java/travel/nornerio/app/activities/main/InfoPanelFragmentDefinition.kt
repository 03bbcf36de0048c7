/*
 * Koin factory that returns a new InfoPanelFragment through its no-argument constructor; it reads
 * nothing from the scope or the parameters holder.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelFragment

class InfoPanelFragmentDefinition : (Scope, ParametersHolder) -> InfoPanelFragment {

	override fun invoke(scope: Scope, parameters: ParametersHolder): InfoPanelFragment {
		return InfoPanelFragment()
	}
}
