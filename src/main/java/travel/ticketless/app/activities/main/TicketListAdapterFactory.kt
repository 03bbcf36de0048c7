/*
 * Builds a TicketListAdapter from the component holder, clock and item dispatcher in the Koin
 * scope.
 */
package travel.ticketless.app.activities.main

import components.ComponentHolder
import items.ItemDispatcher
import ticketlist.TicketListAdapter
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TicketListAdapterFactory : Function2<Scope, ParametersHolder, TicketListAdapter> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): TicketListAdapter {
		val componentHolder: ComponentHolder = scope.get()
		val timeSource: Clock = scope.get()
		val itemDispatcher: ItemDispatcher = scope.get()
		// The clock is looked up second but passed last, after the dispatcher, to match the
		// constructor.
		return TicketListAdapter(componentHolder, itemDispatcher, timeSource)
	}
}
