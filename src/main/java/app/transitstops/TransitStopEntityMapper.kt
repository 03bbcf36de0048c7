package app.transitstops

import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.functions.Function
import transit.room.TransitStopModelRoomView

/** Kind 0 turns the stop rows a query read into stop models, through the store's own mapping. */
class TransitStopEntityMapper(private val store: ZenbeVoTransitStopRoomStore, private val kind: Int) :
    Function<Any, List<TransitStopModel>> {
    override fun apply(rows: Any): List<TransitStopModel> = when (kind) {
        0 -> with(store) { (rows as List<*>).map { (it as TransitStopModelRoomView).toStopModel() } }
        else -> throw IllegalStateException("TransitStopEntityMapper kind $kind")
    }
}
