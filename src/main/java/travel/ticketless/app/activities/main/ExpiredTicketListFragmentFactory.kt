/*
 * Creates an ExpiredTicketListFragment from the expired-ticket adapter and ticket count source
 * found in the Koin scope; if either has no definition, the lookup throws before the fragment is
 * built.
 */
package travel.ticketless.app.activities.main

import app.wallet.expired.ExpiredTicketAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.expired.ExpiredTicketListFragment
import wallet.TicketCountSource

class ExpiredTicketListFragmentFactory : Function2<Scope, ParametersHolder, ExpiredTicketListFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ExpiredTicketListFragment {
		val adapter: ExpiredTicketAdapter = scope.get()
		val ticketCountSource: TicketCountSource = scope.get()
		return ExpiredTicketListFragment(adapter, ticketCountSource)
	}
}
