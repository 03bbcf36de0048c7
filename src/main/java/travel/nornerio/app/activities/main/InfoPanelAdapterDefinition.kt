/*
 * Builds an InfoPanelAdapter from five scope-resolved arguments matched by position to its
 * constructor, with the parameters left unused.
 */
package travel.nornerio.app.activities.main

import app.arrivals.panel.InfoPanelAdapter
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class InfoPanelAdapterDefinition : Function2<Scope, DefinitionParameters, InfoPanelAdapter> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): InfoPanelAdapter =
    InfoPanelAdapter(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
}
