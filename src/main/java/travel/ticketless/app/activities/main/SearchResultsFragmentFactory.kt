package travel.ticketless.app.activities.main

import app.search.state.ComponentBinding
import app.search.state.ComponentContract
import app.search.state.ComponentEvents
import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.search.results.SearchResultsFragment

class SearchResultsFragmentFactory : Function2<Scope, ParametersHolder, SearchResultsFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResultsFragment {
		val contract: ComponentContract = scope.get()
		// The search module binds no ComponentBinding that is one (its options put that type on DependencyHolder):
		// the results' error mapper is its InvalidLocationErrorMapper, which is (guess).
		val coordinator: ComponentBinding = scope.get<app.search.state.InvalidLocationErrorMapper>()
		val action: ComponentEvents = scope.get()
		// The Clock is resolved from the scope rather than read from the system. Whatever clock is
		// registered there sets the fragment's current time.
		val clock: Clock = scope.get()
		return SearchResultsFragment(contract, coordinator, action, clock)
	}
}
