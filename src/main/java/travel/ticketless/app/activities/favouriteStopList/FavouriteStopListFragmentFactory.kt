/*
 * Builds the fragment for Koin by resolving its three constructor arguments from the scope, each
 * by its parameter type, and ignores the passed parameters.
 */
package travel.ticketless.app.activities.favouriteStopList

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin fragment definition for the favourite stop list
class FavouriteStopListFragmentFactory : (Scope, ParametersHolder) -> FavouriteStopListFragment {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteStopListFragment {
        // A missing definition for any argument makes Koin throw before the fragment exists.
        return FavouriteStopListFragment(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
