/*
 * Adds extra types to a Koin bean definition, chosen by a numeric kind, so that one instance can
 * also be resolved under those types as well as its primary one. Each instance holds a fixed
 * typeId and is shaped as a function of a BeanDefinition, so it can serve as a definition
 * callback. Each call appends to the definition's secondaryTypes and keeps everything already
 * listed there.
 */
package app.main

import agency.info.Renderer
import app.agencies.AgencyEventHandler
import app.agencies.AgencyListHandler
import app.arrivals.panel.ArrivalsSource
import app.arrivals.panel.InfoPanelListener
import app.favourites.screens.FavouritesScreenContract
import app.infopanel.InfoPanelDependencies
import app.infopanel.InfoPanelDirectionsSource
import app.infopanel.InfoPanelLocationProvider
import app.infopanel.InfoPanelMapSource
import app.infopanel.PlacesViewModel
import app.journey.JourneyDetailsListener
import app.journey.filters.JourneyFiltersViewModel
import app.journey.results.JourneyResultsHandler
import app.maps.sorting.MapSortingContract
import app.maps.sorting.MapSortingPresenterContract
import androidx.lifecycle.AndroidViewModel
import app.reservations.ReservationsRepository
import app.screens.ScreenViewModel
import app.search.state.BaseViewModel
import app.search.state.ComponentBinding
import app.search.state.ComponentDependencies
import app.search.state.ComponentEvents
import app.vehicle2.PanelStateListener
import app.vehicle2.VehicleDetailsStore
import app.viewmodels.BaseAndroidViewModel
import listeners2.SearchListener
import org.koin.core.definition.BeanDefinition
import searchresults.SearchResultsListener
import viewstate.CustomLocationViewModel
import wallet.WalletItem
import wallet.WalletViewModelBase

// Adds the secondary type(s) a Koin definition is also bound to.
class DefinitionRegistrar(@JvmField val typeId: Int) : Function1<BeanDefinition<*>, Unit> {
    /**
     * Builds a new list with + and assigns it back rather than changing the list in place. Calling
     * this twice on the same definition appends the same class twice, since + on a List keeps
     * duplicates.
     */
    override fun invoke(definition: BeanDefinition<*>) {
        // Kinds 0 to 28 each choose their own types. Any other value, including negatives and
        // numbers above 28, reaches else and binds FavouritesScreenContract. For example, typeId 5
        // binds JourneyDetailsListener, while typeId 40 or -1 binds FavouritesScreenContract.
        when (typeId) {
            // A definition with empty secondaryTypes invoked with typeId 0 ends with exactly
            // [AgencyListHandler].
            0 -> definition.secondaryTypes = definition.secondaryTypes + AgencyListHandler::class
            1 -> definition.secondaryTypes = definition.secondaryTypes + AgencyEventHandler::class
            2 -> definition.secondaryTypes = definition.secondaryTypes + BaseViewModel::class
            3 -> definition.secondaryTypes = definition.secondaryTypes + ComponentBinding::class
            4 -> definition.secondaryTypes = definition.secondaryTypes + ComponentDependencies::class
            5 -> definition.secondaryTypes = definition.secondaryTypes + JourneyDetailsListener::class
            6 -> definition.secondaryTypes = definition.secondaryTypes + WalletViewModelBase::class
            7 -> definition.secondaryTypes = definition.secondaryTypes + WalletItem::class
            8 -> definition.secondaryTypes = definition.secondaryTypes + Renderer::class
            9 -> definition.secondaryTypes = definition.secondaryTypes + ComponentEvents::class
            10 -> definition.secondaryTypes = definition.secondaryTypes + BaseAndroidViewModel::class
            11 -> definition.secondaryTypes = definition.secondaryTypes + JourneyResultsHandler::class
            12 -> definition.secondaryTypes = definition.secondaryTypes + PlacesViewModel::class
            13 -> definition.secondaryTypes = definition.secondaryTypes + InfoPanelDependencies::class
            14 -> definition.secondaryTypes = definition.secondaryTypes + InfoPanelLocationProvider::class
            15 -> definition.secondaryTypes = definition.secondaryTypes + ReservationsRepository::class
            // Kind 16 is the only kind that binds two types, in this order. A list that starts as
            // [A] ends as [A, SearchListener, SearchResultsListener].
            16 -> {
                definition.secondaryTypes = definition.secondaryTypes + SearchListener::class
                definition.secondaryTypes = definition.secondaryTypes + SearchResultsListener::class
            }
            17 -> definition.secondaryTypes = definition.secondaryTypes + CustomLocationViewModel::class
            18 -> definition.secondaryTypes = definition.secondaryTypes + MapSortingContract::class
            19 -> definition.secondaryTypes = definition.secondaryTypes + ScreenViewModel::class
            // AndroidViewModel is the AndroidX framework class, so kind 20 makes the bean
            // resolvable by that base type rather than by one of the app's own contracts.
            20 -> definition.secondaryTypes = definition.secondaryTypes + AndroidViewModel::class
            21 -> definition.secondaryTypes = definition.secondaryTypes + MapSortingPresenterContract::class
            22 -> definition.secondaryTypes = definition.secondaryTypes + InfoPanelListener::class
            23 -> definition.secondaryTypes = definition.secondaryTypes + ArrivalsSource::class
            24 -> definition.secondaryTypes = definition.secondaryTypes + InfoPanelMapSource::class
            25 -> definition.secondaryTypes = definition.secondaryTypes + InfoPanelDirectionsSource::class
            26 -> definition.secondaryTypes = definition.secondaryTypes + JourneyFiltersViewModel::class
            27 -> definition.secondaryTypes = definition.secondaryTypes + PanelStateListener::class
            28 -> definition.secondaryTypes = definition.secondaryTypes + VehicleDetailsStore::class
            else -> definition.secondaryTypes = definition.secondaryTypes + FavouritesScreenContract::class
        }
    }
}
