/*
 * Koin factory that builds an InfoPanelContentFragment from nine scope lookups and ignores the
 * parameters holder. Koin resolves each lookup by the declared type of its local, not by the
 * local's name. The values then go to the constructor positionally, in the order they were
 * resolved.
 */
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
import travel.ticketless.app.activities.main.travel.map.infoPanel.CustomLinksAdapter
import travel.ticketless.app.activities.main.travel.map.infoPanel.RoutesAdapter
import config.ConfigProvider
import requests.RequestScope
import arrivals.ArrivalFormatter
import tracking.AnalyticsTracker

class InfoPanelContentFragmentDefinition : (Scope, ParametersHolder) -> InfoPanelContentFragment {

	override fun invoke(scope: Scope, parameters: ParametersHolder): InfoPanelContentFragment {
		// When adding or reordering arguments, match each local's type, not its name, against the
		// constructor's parameter order.
		val mapSource: CustomLinksAdapter = scope.get()
		val directionsSource: RoutesAdapter = scope.get()
		val infoPanelNavigator: InfoPanelNavigator = scope.get()
		val componentHolder: ConfigProvider = scope.get()
		val interstitialAgent: InterstitialPolicy = scope.get()
		val screenRegistry: RequestScope = scope.get()
		val clock: Clock = scope.get()
		val nornerioView: ArrivalFormatter = scope.get()
		val locationProvider: AnalyticsTracker = scope.get()

		// The arguments are positional and none is named, so the constructor's parameter order is
		// the only link between each value and its slot.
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
