/*
 * Resolves a TicketListAdapter from the Koin scope and hands it to a new InboxTicketListFragment
 * as that fragment's only constructor argument.
 */
package travel.ticketless.app.activities.main

import ticketlist.TicketListAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.InboxTicketListFragment

class InboxTicketListFragmentFactory : Function2<Scope, ParametersHolder, InboxTicketListFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): InboxTicketListFragment {
		val adapter: TicketListAdapter = scope.get()
		return InboxTicketListFragment(adapter)
	}
}
