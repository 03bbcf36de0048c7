/*
 * Creates a TicketsFragment from the AppConfig and ScreenRegistry resolved from the Koin scope; a
 * lookup throws if either type has no definition reachable from the scope.
 */
package travel.ticketless.app.activities.main

import app.config2.AppConfig
import app.navigation2.ScreenRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.tickets.TicketsFragment

class TicketsFragmentFactory : Function2<Scope, ParametersHolder, TicketsFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): TicketsFragment {
		val config: AppConfig = scope.get()
		val screenRegistry: ScreenRegistry = scope.get()
		return TicketsFragment(config, screenRegistry)
	}
}
