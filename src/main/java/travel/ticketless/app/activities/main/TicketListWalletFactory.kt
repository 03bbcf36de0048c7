/*
 * Produces an ActiveTicketListAdapter from the component holder, clock and item dispatcher in the
 * Koin scope, the same inputs TicketListAdapterFactory uses for its adapter.
 */
package travel.ticketless.app.activities.main

import components.ComponentHolder
import items.ItemDispatcher
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import activetickets.ActiveTicketListAdapter

class TicketListWalletFactory : Function2<Scope, ParametersHolder, ActiveTicketListAdapter> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ActiveTicketListAdapter {
		val scopeHolder: ComponentHolder = scope.get()
		val timeSource: Clock = scope.get()
		val itemDispatcher: ItemDispatcher = scope.get()
		// Arguments go in holder, dispatcher, clock order, as with TicketListAdapter.
		return ActiveTicketListAdapter(scopeHolder, itemDispatcher, timeSource)
	}
}
