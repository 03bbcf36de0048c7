package app.list.diff

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

/** A favourite row: the favourite with its target, and its distance text. */
data class FavouriteModelItem(
    val favouriteItem: FavouriteItemModel,
    val distance: String?
) : DiffItem(LocatableItemType.FAVOURITE) {
    override fun getId(): String = favouriteItem.id
}

/** What a favourite row shows, which the list diff compares. */
data class FavouriteDetails(val name: String, val type: Any, val description: String?, val code: String?)

/** The favourite's shown name, kind, label and (for a stop) its code. */
fun FavouriteItemModel.details(): FavouriteDetails = FavouriteDetails(
    name,
    favourite.type,
    label,
    (this as? FavouriteItemModel.TransitStop)?.stop?.primaryCode
)

/** Stop and vehicle rows under the names the list diff uses. */
typealias TransitStopAndDistanceModelItem = TransitStopLocatable
typealias DisplayModelItem = VehicleLocatable
