package app.favourites.mapping

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import io.reactivex.rxjava3.functions.Function3

/** Joins the stop, place and custom-location favourites into one list in the user's order. */
object FavouritesZipper :
    Function3<List<FavouriteItemModel.TransitStop>, List<FavouriteItemModel.Place>, List<FavouriteItemModel.CustomLocation>, List<FavouriteItemModel>> {
    override fun apply(
        stops: List<FavouriteItemModel.TransitStop>,
        places: List<FavouriteItemModel.Place>,
        customLocations: List<FavouriteItemModel.CustomLocation>
    ): List<FavouriteItemModel> = (stops + places + customLocations).sortedWith(compareBy { it.position })
}

/** A stop lookup backed by the Room stores. */
typealias RoomStopLookup = FavouritesSyncer
