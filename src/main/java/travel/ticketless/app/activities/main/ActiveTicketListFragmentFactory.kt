package travel.ticketless.app.activities.main

import ticketsource.TicketSource
import ticketing.TicketingTypeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import activelist.ActiveTicketsAdapter
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.active.ActiveTicketListFragment
import resources.ResourceProvider
import activetickets.ActiveTicketListAdapter

/**
 * The adapter is resolved from the scope rather than built here. The ticket source and ticketing type
 * providers must also be registered there.
 */
class ActiveTicketListFragmentFactory : Function2<Scope, ParametersHolder, ActiveTicketListFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ActiveTicketListFragment {
		val adapter: ActiveTicketsAdapter = scope.get()
		val ticketSource: TicketSource = scope.get()
		val ticketingTypeProvider: TicketingTypeProvider = scope.get()
		return ActiveTicketListFragment(adapter, ticketSource, ticketingTypeProvider)
	}
}
