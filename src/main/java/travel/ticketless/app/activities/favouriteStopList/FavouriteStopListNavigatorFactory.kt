/*
 * Creates a FavouriteStopListNavigator around the FavouriteStopListActivity taken from the Koin
 * scope. It works only in a scope that can supply that activity, and the passed parameters are
 * unused.
 */
package travel.ticketless.app.activities.favouriteStopList

import app.navigation.FavouriteStopListNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin scoped definition for the navigator bound to the activity
class FavouriteStopListNavigatorFactory : (Scope, ParametersHolder) -> FavouriteStopListNavigator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteStopListNavigator {
        return FavouriteStopListNavigator(
            scope.get<FavouriteStopListActivity>()
        )
    }
}
