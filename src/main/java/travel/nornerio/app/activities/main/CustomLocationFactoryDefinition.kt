/*
 * Builds a CustomLocationFactory whose holder and dependencies arguments are both resolved from
 * the scope by their parameter types.
 */
package travel.nornerio.app.activities.main

import viewstate.CustomLocationFactory
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

class CustomLocationFactoryDefinition : Function2<Scope, DefinitionParameters, CustomLocationFactory> {
  override operator fun invoke(scope: Scope, parameters: DefinitionParameters): CustomLocationFactory =
    CustomLocationFactory(
      holder = scope.get(),
      dependencies = scope.get()
    )
}
