/*
 * Creates an ArrivalsViewModel from the scope and ignores the definition parameters.
 */
package travel.nornerio.app.activities.main

import app.arrivals.panel.ArrivalsViewModel
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class ArrivalsViewModelDefinition : Function2<Scope, DefinitionParameters, ArrivalsViewModel> {
  /**
   * Eleven positional get() calls each resolve whatever type the constructor expects in that slot,
   * so adding a constructor parameter needs another call here.
   */
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ArrivalsViewModel =
    ArrivalsViewModel(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get()
    )
}
