/*
 * Constructs FavouritesViewModel from six dependencies. Each is resolved from the Koin scope by
 * the type of its constructor parameter, and ParametersHolder is ignored, so every parameter needs
 * a matching definition.
 */
package travel.ticketless.app.activities.favouriteStopList

import app.favourites.screens.FavouritesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition for the favourites screen
class FavouritesViewModelFactory : (Scope, ParametersHolder) -> FavouritesViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesViewModel {
        return FavouritesViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
