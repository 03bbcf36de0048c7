/*
 * Builds a VehicleDetailsViewModel from five scope lookups: an Android Context, the component
 * holder, a Clock, the info panel dependencies and the TicketStore. Arguments go to the
 * constructor in the order they are resolved, and each call creates a new view model.
 */
package travel.ticketless.app.activities.main

import android.content.Context
import components.ComponentHolder
import app.infopanel.InfoPanelDependencies
import geo.TicketStore
import app.vehicle2.VehicleDetailsViewModel
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VehicleDetailsFactory : Function2<Scope, ParametersHolder, VehicleDetailsViewModel> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleDetailsViewModel {
		val context: Context = scope.get()
		val componentHolder: ComponentHolder = scope.get()
		val clock: Clock = scope.get()
		val infoPanelDependencies: InfoPanelDependencies = scope.get()
		val ticketStore: TicketStore = scope.get()
		return VehicleDetailsViewModel(context, componentHolder, clock, infoPanelDependencies, ticketStore)
	}
}
