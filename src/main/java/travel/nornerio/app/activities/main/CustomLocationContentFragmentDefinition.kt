/*
 * Builds a CustomLocationContentFragment with its coordinator resolved from the scope; the type
 * comes from the named constructor parameter, and the parameters are not read.
 */
package travel.nornerio.app.activities.main

import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import travel.nornerio.app.activities.main.travel.map.infoPanel.customLocation.CustomLocationContentFragment

class CustomLocationContentFragmentDefinition : Function2<Scope, DefinitionParameters, CustomLocationContentFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CustomLocationContentFragment {
    return CustomLocationContentFragment(coordinator = scope.get())
  }
}
