/*
 * Koin factory for LanveNoMapFragment that resolves six dependencies by type from the scope and
 * passes them positionally in the same order; the parameters holder is unused.
 */
package travel.nornerio.app.activities.main

import component.ComponentHolder
import connectivity.ConnectivityMonitor
import journeymap.JourneyLayerManager
import journeymap.LocationOverlay
import journeymap.MarkerEventHandler
import lanveno.LanveNoNodes
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment

class LanveNoMapFragmentDefinition : (Scope, ParametersHolder) -> LanveNoMapFragment {

	override fun invoke(scope: Scope, parameters: ParametersHolder): LanveNoMapFragment {
		val layerManager: JourneyLayerManager = scope.get()
		val locationOverlay: LocationOverlay = scope.get()
		val connectivityMonitor: ConnectivityMonitor = scope.get()
		val markerEventHandler: MarkerEventHandler = scope.get()
		// The panel definition in this package also resolves LanveNoNodes. Whether both fragments
		// get the same instance depends on how that type is bound in the scope.
		val nodes: LanveNoNodes = scope.get()
		val componentHolder: ComponentHolder = scope.get()
		return LanveNoMapFragment(
			layerManager,
			locationOverlay,
			connectivityMonitor,
			markerEventHandler,
			nodes,
			componentHolder
		)
	}
}
