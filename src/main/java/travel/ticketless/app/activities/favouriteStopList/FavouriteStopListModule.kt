package travel.ticketless.app.activities.favouriteStopList

import app.favourites.screens.FavouritesListener
import app.favourites.screens.FavouritesScreenContract
import app.favourites.screens.FavouritesScreenController
import app.favourites.screens.FavouritesViewModel
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import location.LocationProvider
import app.map.overlay.MapLocationPresenter
import travel.ticketless.app.ui.googleMap.GoogleMapModuleKtFactory2

// The saved stops screen's scope, from its own definition bodies: the list fragment (built by the
// activity's KoinFragmentFactory), its controller, the view model it shares with the activity, and
// the navigator that answers the list's picks.
val favouriteStopListModule = module {
    scope<FavouriteStopListActivity> {
        fragment { parameters -> FavouriteStopListFragmentFactory()(this, parameters) }
        factory { parameters -> FavouritesScreenControllerFactory()(this, parameters) } bind FavouritesScreenContract::class
        viewModel { parameters -> FavouritesViewModelFactory()(this, parameters) }
        scoped<FavouritesListener> { parameters -> FavouriteStopListNavigatorFactory()(this, parameters) }
        // The rider's location and heading that the view model orders the saved stops by, as the map gives them.
        factory<MapLocationPresenter>(definition = GoogleMapModuleKtFactory2()) bind LocationProvider::class
    }
}
