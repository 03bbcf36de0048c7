/*
 * Builds an AgencyInfoFragment from six scope-resolved constructor arguments and ignores the
 * parameters.
 */
package travel.nornerio.app.activities.main

import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import travel.nornerio.app.activities.agencyInfo.AgencyInfoFragment

class AgencyInfoFragmentDefinition : Function2<Scope, DefinitionParameters, AgencyInfoFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): AgencyInfoFragment {
    // Each get() infers its type from the constructor parameter in that position.
    return AgencyInfoFragment(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
  }
}
