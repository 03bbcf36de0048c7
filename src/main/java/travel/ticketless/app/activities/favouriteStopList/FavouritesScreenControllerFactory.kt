/*
 * Resolves an IconProvider and an ItemDispatcher from the Koin scope and passes them to a new
 * FavouritesScreenController. The supplied parameters are not used.
 */
package travel.ticketless.app.activities.favouriteStopList

import app.dispatch.ItemDispatcher
import app.favourites.screens.FavouritesScreenController
import app.icons.IconProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition for the favourites list controller
class FavouritesScreenControllerFactory : (Scope, ParametersHolder) -> FavouritesScreenController {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouritesScreenController {
        // Resolved before construction, so if either definition is missing Koin throws and no
        // controller is built.
        val iconProvider = scope.get<IconProvider>()
        val dispatcher = scope.get<ItemDispatcher>()
        return FavouritesScreenController(iconProvider, dispatcher)
    }
}
