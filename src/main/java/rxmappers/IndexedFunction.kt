package rxmappers

import app.place.PlaceRoomModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import io.reactivex.rxjava3.functions.Function

/**
 * An Rx mapping step chosen by [kind]. Kind 6: a place row read from the places Room store
 * ([target], a ZenbeVoPlacesRoomStore) becomes its PlaceModel. Another kind is not one of these steps.
 */
class IndexedFunction(private val kind: Int, private val target: Any?) : Function<Any, PlaceModel> {
    override fun apply(row: Any): PlaceModel = when (kind) {
        6 -> (target as ZenbeVoPlacesRoomStore).toPlaceModel(row as PlaceRoomModel)
        else -> throw IllegalStateException("IndexedFunction kind $kind")
    }
}
