/*
 * Tells a RecyclerView DiffUtil which result rows are the same entry and whether their shown data
 * changed. areItemsTheSame matches rows by the id from DiffItem.getId(). Only for matched pairs
 * does DiffUtil then call areContentsTheSame, which picks a branch by the pair's concrete types
 * and compares just the fields that branch cares about. Two private helpers compare transit stops
 * and places field by field, so the nested models are checked the same way in every branch. The
 * object holds no state, so one instance can serve any adapter.
 */
package app.list.diff

import androidx.recyclerview.widget.DiffUtil
import app.util3.toLocationModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

/**
 * Diffs result classes, handling the case where they differ in tow ways:
 *    1) The class names are different or
 *    2) The underlying data has changed.
 */
object ResultDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Both items must implement DiffItem; the cast throws ClassCastException otherwise. Rows with
     * equal ids count as one entry even if their types differ, and for such a pair
     * areContentsTheSame returns false, so the row is rebound.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            (oldItem as DiffItem).getId() == (newItem as DiffItem).getId()

    /**
     * Branches are tried from top to bottom, and the first whose two type checks both hold decides
     * the result. A pair of differing types, or any type not listed, falls to else and counts as
     * changed.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        val old = oldItem as DiffItem
        val new = newItem as DiffItem
        return when {
            (old is HistoryModelItem && new is HistoryModelItem) -> {
                // History rows compare the visit timestamp and the wrapped item's name, location
                // and subtitle, then the row's distance and custom name, before looking at the
                // item's subtype.
                old.historyItem.let { oldHistoryItem ->
                    new.historyItem.let { newHistoryItem ->
                        oldHistoryItem.timestamp == newHistoryItem.timestamp &&
                                oldHistoryItem.item.let { oldCallbackItem ->
                                    newHistoryItem.item.let { newCallbackItem ->
                                        oldCallbackItem.name == newCallbackItem.name &&
                                                oldCallbackItem.location == newCallbackItem.location &&
                                                oldCallbackItem.subtitle == newCallbackItem.subtitle &&
                                                old.distance == new.distance &&
                                                old.customName == new.customName &&
                                                when {
                                                    // Only transit stops and places can ever be equal
                                                    // here; any other wrapped item makes the whole
                                                    // result false, so such rows are rebound on every
                                                    // diff.
                                                    oldCallbackItem is SearchItemModel.TransitStop -> {
                                                        newCallbackItem is SearchItemModel.TransitStop && transitStopsEqual(oldCallbackItem.transitStop, newCallbackItem.transitStop)
                                                    }
                                                    oldCallbackItem is SearchItemModel.Place -> {
                                                        newCallbackItem is SearchItemModel.Place && placesEqual(oldCallbackItem.place, newCallbackItem.place)
                                                    }
                                                    else -> false
                                                }
                                    }
                                }
                    }
                }
            }
            (old is SearchLocatable && new is SearchLocatable) -> {
                // Same checks as the history branch minus the timestamp, applied to the search
                // item the row holds directly.
                old.searchItem.let { oldSearchItem ->
                    new.searchItem.let { newSearchItem ->
                        oldSearchItem.name == newSearchItem.name &&
                        oldSearchItem.location == newSearchItem.location &&
                        oldSearchItem.subtitle == newSearchItem.subtitle &&
                        old.distance == new.distance &&
                        old.customName == new.customName &&
                        when {
                            // Unmatched subtypes return false: an old TransitStop against a new
                            // Place gives false even when name and location are equal.
                            oldSearchItem is SearchItemModel.TransitStop -> {
                                newSearchItem is SearchItemModel.TransitStop && transitStopsEqual(oldSearchItem.transitStop, newSearchItem.transitStop)
                            }
                            oldSearchItem is SearchItemModel.Place -> {
                                newSearchItem is SearchItemModel.Place && placesEqual(oldSearchItem.place, newSearchItem.place)
                            }
                            else -> false
                        }
                    }
                }
            }
            (old is FavouriteModelItem && new is FavouriteModelItem) -> {
                // Favourites are compared through details(), which is called once per item here;
                // name, type, description and code must all match.
                old.favouriteItem.let { oldFavouriteItem ->
                    new.favouriteItem.let { newFavouriteItem ->
                        oldFavouriteItem.details().let { oldFavouriteItemDetails ->
                            newFavouriteItem.details().let { newFavouriteItemDetails ->
                                oldFavouriteItemDetails.name == newFavouriteItemDetails.name &&
                                oldFavouriteItemDetails.type == newFavouriteItemDetails.type &&
                                oldFavouriteItemDetails.description == newFavouriteItemDetails.description &&
                                oldFavouriteItemDetails.code == newFavouriteItemDetails.code &&
                                when {
                                    // Only transit-stop favourites can be equal, and distance is
                                    // checked only in this case, so a favourite of any other kind
                                    // always reads as changed.
                                    oldFavouriteItem is FavouriteItemModel.TransitStop -> {
                                        newFavouriteItem is FavouriteItemModel.TransitStop &&
                                        transitStopsEqual(oldFavouriteItem.transitStop, newFavouriteItem.transitStop) &&
                                        old.distance == new.distance
                                    }
                                    else -> false
                                }
                            }
                        }
                    }
                }
            }
            (old is TransitStopAndDistanceModelItem && new is TransitStopAndDistanceModelItem) -> {
                // Rows pairing a stop with a distance need an equal custom name, an equal distance
                // and every stop field that transitStopsEqual checks.
                old.customName == new.customName &&
                        old.distance == new.distance &&
                        transitStopsEqual(old.transitStop, new.transitStop)
            }
            (old is DisplayModelItem && new is DisplayModelItem) -> {
                // Vehicle rows first compare the location that toLocationModel() derives from each
                // vehicle, then id, type, destination, route name and description; other vehicle
                // fields do not count.
                old.distance == new.distance &&
                        old.vehicle.toLocationModel() == new.vehicle.toLocationModel() &&
                        old.vehicle.let { oldVehicleDisplayModel ->
                            new.vehicle.let { newVehicleDisplayModel ->
                                oldVehicleDisplayModel.vehicleId == newVehicleDisplayModel.vehicleId &&
                                oldVehicleDisplayModel.vehicleType == newVehicleDisplayModel.vehicleType &&
                                oldVehicleDisplayModel.destination == newVehicleDisplayModel.destination &&
                                oldVehicleDisplayModel.routeName == newVehicleDisplayModel.routeName &&
                                oldVehicleDisplayModel.vehicleDescription == newVehicleDisplayModel.vehicleDescription
                            }
                        }
            }
            (old is GroupHeadingModelItem && new is GroupHeadingModelItem) -> {
                // Headings count as unchanged when the text and the top padding both match, so a
                // change in padding alone still triggers a rebind.
                old.heading == new.heading && old.itemPaddingTop == new.itemPaddingTop
            }
            else -> false
        }
    }

    /**
     * Compares ten named fields with ==. Any other TransitStopModel field is ignored, so changing
     * it alone will not make DiffUtil rebind the row.
     */
    private fun transitStopsEqual(old: TransitStopModel, new: TransitStopModel): Boolean =
            old.id == new.id &&
                    old.location == new.location &&
                    old.name == new.name &&
                    old.type == new.type &&
                    old.primaryCode == new.primaryCode &&
                    old.stopIndicator == new.stopIndicator &&
                    old.bearing == new.bearing &&
                    old.routes == new.routes &&
                    old.header == new.header &&
                    old.journeyNodeId == new.journeyNodeId

    /**
     * Compares seven PlaceModel fields with ==, including placeId, location and region. A change
     * in any field not listed here goes unnoticed by the diff.
     */
    private fun placesEqual(old: PlaceModel, new: PlaceModel): Boolean =
            old.placeId == new.placeId &&
                    old.name == new.name &&
                    old.placeType == new.placeType &&
                    old.description == new.description &&
                    old.category == new.category &&
                    old.location == new.location &&
                    old.region == new.region
}
