/*
 * Builds an AgencyListViewModel whose agencyRepository argument is resolved from the scope, with
 * the parameters unused.
 */
package travel.nornerio.app.activities.main

import app.agencies.AgencyListViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class AgencyListViewModelDefinition : Function2<Scope, DefinitionParameters, AgencyListViewModel> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AgencyListViewModel {
    return AgencyListViewModel(agencyRepository = scope.get())
  }
}
