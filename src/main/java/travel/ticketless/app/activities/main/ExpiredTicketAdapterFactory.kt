/*
 * Builds an ExpiredTicketAdapter for a Koin definition by pulling its component holder, clock and
 * item dispatcher from the given scope, calling the constructor anew on each invoke.
 */
package travel.ticketless.app.activities.main

import components.ComponentHolder
import items.ItemDispatcher
import app.wallet.expired.ExpiredTicketAdapter
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExpiredTicketAdapterFactory : Function2<Scope, ParametersHolder, ExpiredTicketAdapter> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): ExpiredTicketAdapter {
		val componentHolder: ComponentHolder = scope.get()
		val clock: Clock = scope.get()
		val dispatcher: ItemDispatcher = scope.get()
		// The constructor takes holder, dispatcher, clock, which is not the lookup order above.
		return ExpiredTicketAdapter(componentHolder, dispatcher, clock)
	}
}
