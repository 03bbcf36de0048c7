/*
 * Builds a DependencyHolder for Koin, filling its three constructor arguments from the scope, each
 * resolved by the type of the parameter it fills.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.state.DependencyHolder

class DependencyHolderFactory : Function2<Scope, ParametersHolder, DependencyHolder> {

  override fun invoke(scope: Scope, params: ParametersHolder): DependencyHolder =
    DependencyHolder(
      scope.get(),
      scope.get(),
      scope.get(),
    )
}
