package travel.nornerio.app.activities.main

import app.ads.InterstitialPolicy
import component.ComponentHolder
import app.infopanel.InfoPanelDirectionsSource
import app.infopanel.InfoPanelMapSource
import app.infopanel.InfoPanelNavigator
import location.LocationProvider
import app.stop.monitor.NornerioView
import app.navigation2.ScreenRegistry
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment

class InfoPanelContentFragmentDefinition : (Scope, ParametersHolder) -> InfoPanelContentFragment {

	/**
	 * Nine lookups, each chosen by the declared type of its val. A missing binding makes get()
	 * throw before the fragment is built.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): InfoPanelContentFragment {
		val mapSource: InfoPanelMapSource = scope.get()
		val directionsSource: InfoPanelDirectionsSource = scope.get()
		val infoPanelNavigator: InfoPanelNavigator = scope.get()
		val componentHolder: ComponentHolder = scope.get()
		val interstitialAgent: InterstitialPolicy = scope.get()
		val screenRegistry: ScreenRegistry = scope.get()
		val clock: Clock = scope.get()
		val nornerioView: NornerioView = scope.get()
		val locationProvider: LocationProvider = scope.get()

		// These arguments are positional and must follow the constructor's parameter order.
		return InfoPanelContentFragment(
			mapSource,
			directionsSource,
			infoPanelNavigator,
			componentHolder,
			interstitialAgent,
			screenRegistry,
			clock,
			nornerioView,
			locationProvider
		)
	}
}
