/*
 * Assembles an AgenciesFragment from four scope-resolved dependencies: the AgencyAdapter, the
 * AgencyListViewModel, the AgencyEventHandler and one more inferred from the fragment constructor.
 */
package travel.nornerio.app.activities.main

import app.agencies.AgencyEventHandler
import app.agencies.AgencyAdapter
import app.agencies.AgencyListViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import travel.nornerio.app.activities.main.agencies.AgenciesFragment

class AgenciesFragmentDefinition : Function2<Scope, DefinitionParameters, AgenciesFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AgenciesFragment {
    val dispatcher = scope.get<AgencyAdapter>()
    // The declared variable type does the same job as a get<T>() type argument, which is to pick
    // the definition resolved from the scope.
    val presenter: AgencyListViewModel = scope.get()
    val handler = scope.get<AgencyEventHandler>()

    return AgenciesFragment(
      dispatcher,
      presenter,
      handler,
      scope.get()
    )
  }
}
