/*
 * Builds a FavouritesViewModel from six scope lookups; if Koin has no definition for any of those
 * six parameter types, scope.get() throws during construction.
 */
package travel.nornerio.app.activities.main

import app.favourites.screens.FavouritesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavouritesViewModelFactory : Function2<Scope, ParametersHolder, FavouritesViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): FavouritesViewModel =
    FavouritesViewModel(
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
      scope.get(),
    )
}
