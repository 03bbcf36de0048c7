/*
 * Creates a MapSortingContext with two collaborators resolved from the Koin scope by type,
 * ignoring the supplied parameters and keeping no state between calls.
 */
package travel.nornerio.app.activities.main

import app.maps.sorting.MapSortingContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MapSortingContextFactory : Function2<Scope, ParametersHolder, MapSortingContext> {

  override fun invoke(scope: Scope, params: ParametersHolder): MapSortingContext =
    MapSortingContext(
      scope.get(),
      scope.get(),
    )
}
