package travel.ticketless.app.activities.main

import resources.ResourceProvider
import ticketingtype.TicketingTypeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import activetickets.ActiveTicketListAdapter
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.active.ActiveTicketListFragment

/**
 * The adapter is resolved from the scope rather than built here. The resource and ticketing type
 * providers must also be registered there.
 */
class ActiveTicketListFragmentFactory : Function2<Scope, ParametersHolder, ActiveTicketListFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ActiveTicketListFragment {
		val adapter: ActiveTicketListAdapter = scope.get()
		val resourceProvider: ResourceProvider = scope.get()
		val ticketingTypeProvider: TicketingTypeProvider = scope.get()
		return ActiveTicketListFragment(adapter, resourceProvider, ticketingTypeProvider)
	}
}
