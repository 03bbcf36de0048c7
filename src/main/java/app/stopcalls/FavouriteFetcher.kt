/*
 * Turns a clicked stop into a live stream of favourite stop calls. It chooses a favourite type and
 * subscribes to the view model's favourites source for that type. Each emission then passes
 * through notLoadingFilter and a FavouriteStopMapper built from the clicked value.
 */
package app.stopcalls

import app.resource.ValueHolder
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import kotlin.reflect.KClass
import co.zenbevo.android.lib.transit_api.model.StopCallModel
import co.zenbevo.android.lib.transit_api.model.TransitStopCallListModel

class FavouriteFetcher(
    val viewModel: FavouritesViewModel):
    Function<ValueHolder<TransitStopCallListModel>, Observable<ValueHolder<List<StopCallModel>?>>> {
    override fun apply(location: ValueHolder<TransitStopCallListModel>): Observable<ValueHolder<List<StopCallModel>?>> {
        val itemClass: KClass<*> = FavouriteItemModel.TransitStop::class
        // With itemClass fixed to TransitStop, this when always resolves to
        // FavouriteType.TRANSIT_STOP.
        val type = when (itemClass) {
            FavouriteItemModel.TransitStop::class -> FavouriteType.TRANSIT_STOP
            FavouriteItemModel.Place::class -> FavouriteType.PLACE
            else -> null
        }
        return viewModel.favourites.observeFavourites(type)
            .map(notLoadingFilter)
            .map(FavouriteStopMapper(location))
    }
}
