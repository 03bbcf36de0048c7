/*
 * Wraps the TicketingTypeProvider from the scope in a new TicketingTypeViewModel; the type
 * argument makes ticketingtype.TicketingTypeProvider the key for the lookup.
 */
package travel.ticketless.app.activities.main

import ticketingtype.TicketingTypeProvider
import app.viewmodel.ticketing.TicketingTypeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TicketsViewModelFactory : Function2<Scope, ParametersHolder, TicketingTypeViewModel> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): TicketingTypeViewModel {
		return TicketingTypeViewModel(scope.get<TicketingTypeProvider>())
	}
}
