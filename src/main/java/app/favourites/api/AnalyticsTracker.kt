package app.favourites.api

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import io.reactivex.rxjava3.core.Observable

/** The favourites repository as its users are handed it (FavouritesRepository implements it). */
interface AnalyticsTracker {
    /** The stored favourites of [type] (all types when null), again on every change. */
    fun observeFavourites(type: FavouriteType?): Observable<List<FavouriteItemModel>>
}
