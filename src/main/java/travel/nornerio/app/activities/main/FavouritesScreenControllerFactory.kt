/*
 * Koin definition that builds a FavouritesScreenController from two scope lookups; the
 * ParametersHolder argument is not read, so parameters given at injection change nothing.
 */
package travel.nornerio.app.activities.main

import app.favourites.screens.FavouritesScreenController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FavouritesScreenControllerFactory : Function2<Scope, ParametersHolder, FavouritesScreenController> {

  override fun invoke(scope: Scope, params: ParametersHolder): FavouritesScreenController =
    FavouritesScreenController(
      scope.get(),
      scope.get(),
    )
}
