/*
 * Creates an ArrivalsFragment from five scope-resolved constructor arguments, each inferred by
 * position from the constructor, with the parameters ignored.
 */
package travel.nornerio.app.activities.main

import org.koin.core.scope.Scope
import parameters.DefinitionParameters
import travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals.ArrivalsFragment

class ArrivalsFragmentDefinition : Function2<Scope, DefinitionParameters, ArrivalsFragment> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ArrivalsFragment =
    ArrivalsFragment(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
}
