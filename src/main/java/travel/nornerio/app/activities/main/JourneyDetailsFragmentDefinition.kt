package travel.nornerio.app.activities.main

import component.ComponentHolder
import icons.IconProvider
import app.journey.JourneyDetailsListener
import lanveno.LanveNoNodes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.lanveNo.panel.details.JourneyDetailsFragment

internal class JourneyDetailsFragmentDefinition : (Scope, ParametersHolder) -> JourneyDetailsFragment {

    /**
     * Resolves four dependencies by type and ignores the parameters holder. LanveNoNodes is
     * also resolved by the map and panel definitions in this package.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JourneyDetailsFragment {
		val componentHolder: ComponentHolder = scope.get()
		val journeyDetailsListener: JourneyDetailsListener = scope.get()
		val plannerNodes: LanveNoNodes = scope.get()
		val iconProvider: IconProvider = scope.get()
		return JourneyDetailsFragment(componentHolder, journeyDetailsListener, plannerNodes, iconProvider)
    }
}
