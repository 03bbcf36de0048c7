/*
 * Constructs a FavouriteStopListFragment whose three constructor arguments come from the Koin
 * scope; scope.get() infers each requested type from the matching parameter.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.favouriteStopList.FavouriteStopListFragment

class FavouriteStopListFragmentFactory : Function2<Scope, ParametersHolder, FavouriteStopListFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder): FavouriteStopListFragment =
    FavouriteStopListFragment(
      scope.get(),
      scope.get(),
      scope.get(),
    )
}
