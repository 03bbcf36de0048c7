/*
 * Koin factory for InfoPanelViewModel that resolves sixteen dependencies from the scope, one at a
 * time by type. It passes them to the constructor positionally in the same order and leaves the
 * parameters holder unused. A failed lookup stops construction at that point, because scope.get
 * throws when no definition matches.
 */
package travel.nornerio.app.activities.main

import android.app.Application
import app.account.model.AccountSource2
import app.favourites.AnalyticsTracker
import app.arrivals.panel.ArrivalsSourceImpl as ArrivalsSource
import component.ComponentHolder
import connectivity.ConnectivityMonitor
import app.format.DistanceFormatBase
import icons.IconProvider
import app.infopanel.InfoPanelDependencies
import app.infopanel.InfoPanelViewModel
import app.stop.monitor.NornerioView
import app.vehicle2.PanelStateListener
import app.widget.size.IconFactory
import analytics.events.EventTag
import clock.ClockService
import viewstate.CustomLocationViewModel
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InfoPanelViewModelDefinition : ((Scope, ParametersHolder) -> InfoPanelViewModel) {

	override fun invoke(scope: Scope, parameters: ParametersHolder): InfoPanelViewModel {
		val app: Application = scope.get()
		val tracker: AnalyticsTracker = scope.get()
		val accountSource: AccountSource2 = scope.get()
		val connectivityMonitor: ConnectivityMonitor = scope.get()
		val componentHolder: ComponentHolder = scope.get()
		val clock: Clock = scope.get()
		val iconFactory: IconFactory = scope.get()
		val iconProvider: IconProvider = scope.get()
		val nornerioView: NornerioView = scope.get()
		val distanceFormat: DistanceFormatBase = scope.get()
		// ArrivalsSource is an import alias for ArrivalsSourceImpl, so this lookup needs a
		// definition bound to that concrete class.
		val arrivalsSource: ArrivalsSource = scope.get()
		val customLocationViewModel: CustomLocationViewModel = scope.get()
		val panelStateListener: PanelStateListener = scope.get()
		val source: EventTag = scope.get()
		val dependencies: InfoPanelDependencies = scope.get()
		// A java.time.Clock and a ClockService are both requested; they are separate lookups and
		// fill separate constructor slots.
		val clockService: ClockService = scope.get()
		return InfoPanelViewModel(
			app,
			tracker,
			accountSource,
			connectivityMonitor,
			componentHolder,
			clock,
			iconFactory,
			iconProvider,
			nornerioView,
			distanceFormat,
			arrivalsSource,
			customLocationViewModel,
			panelStateListener,
			source,
			dependencies,
			clockService
		)
	}
}
