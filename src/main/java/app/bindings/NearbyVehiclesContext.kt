package app.bindings

import icons.IconProvider
import app.dispatch.ItemDispatcher
import app.list.diff.LocatableAdapter

/**
 * The nearby-vehicles list's adapter, as the search scope builds it: the rows of
 * [app.maps.sorting.MapSortingContext]'s adapter, served as [PurchaseBarAddModel].
 */
class NearbyVehiclesContext(iconProvider: IconProvider, itemDispatcher: ItemDispatcher) :
    LocatableAdapter(iconProvider, itemDispatcher), PurchaseBarAddModel
