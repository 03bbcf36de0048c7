/*
 * Overlays favourite-stop names onto a stop-call list: each call whose stopId matches a favourite
 * is copied with the favourite's name. The new list is wrapped together with modelSource through
 * withValue.
 */
package app.stopcalls

import app.resource.ValueHolder
import app.util2.withValue
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.transit_api.model.StopCallModel
import co.zenbevo.android.lib.transit_api.model.TransitStopCallListModel
import io.reactivex.rxjava3.functions.Function

class FavouriteStopMapper(
    val modelSource: ValueHolder<TransitStopCallListModel>
) : Function<List<FavouriteItemModel.TransitStop>, ValueHolder<List<StopCallModel>?>> {
    override fun apply(favouriteList: List<FavouriteItemModel.TransitStop>): ValueHolder<List<StopCallModel>?> {
        // Null data or null stopCalls gives a null list. find takes the first favourite with a
        // matching id, and calls with no match are kept unchanged.
        val stopCalls = modelSource.data?.stopCalls?.map { model ->
            val stop = favouriteList.find { it.id == model.stopId } ?: return@map model
            // The favourite's name replaces the stop name, including inside the call's stop when it
            // is present.
            val stopName = stop.name
            StopCallModel(
                stopId = model.stopId,
                stopName = stopName,
                expected = model.expected,
                isRti = model.isRti,
                stop = model.stop?.copy(name = stopName)
            )
        }
        return withValue(modelSource, stopCalls)
    }
}
