package app.main

import app.favourites.screens.FavouritesListener
import app.bindings.VehicleBindingContract
import app.maps.sorting.MapSortingContext
import app.maps.sorting.MapSortingContract
import app.search.state.ComponentContract
import org.koin.core.definition.Definition

/**
 * The search scope's scoped definitions (app.util2.defineSearchModule): the favourites and binding
 * listeners are the scope's component contract (the main screen's host); the nearby stops list's
 * contract is the scope's one stop adapter, which NearbyStopListFragment casts back to the adapter.
 */
object ScopedDefinitions {
    val favouritesListener: Definition<FavouritesListener> = { get<ComponentContract>() }
    val mapSortingContract: Definition<MapSortingContract> = { get<MapSortingContext>() }
    val vehicleBindingContract: Definition<VehicleBindingContract> = { get<ComponentContract>() }
}
