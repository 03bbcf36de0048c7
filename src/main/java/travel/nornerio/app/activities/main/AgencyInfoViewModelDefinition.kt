/*
 * Creates an AgencyInfoViewModel from two scope-resolved arguments, each inferred from its
 * constructor parameter type; the parameters are not used.
 */
package travel.nornerio.app.activities.main

import agency.info.AgencyInfoViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class AgencyInfoViewModelDefinition : Function2<Scope, DefinitionParameters, AgencyInfoViewModel> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AgencyInfoViewModel {
    return AgencyInfoViewModel(
      scope.get(),
      scope.get()
    )
  }
}
