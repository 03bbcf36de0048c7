/*
 * Turns Room stop views into stop models through the store's toStopModel. Mode 0 maps a whole
 * list, and any other mode maps a single view.
 */
package app.settings

import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import io.reactivex.rxjava3.functions.Function
import transit.room.TransitStopModelRoomView

class StopModelMapper(
    @JvmField val store: ZenbeVoTransitStopRoomStore,
    @JvmField val mode: Int,
) : Function<Any, Any> {

    @Throws(Throwable::class)
    override fun apply(input: Any): Any {
        // with(store) puts the store in scope, because toStopModel is called as an extension
        // inside the store's receiver.
        return when (mode) {
            // Maps a whole list of stops
            0 -> (input as List<*>).map { with(store) { (it as TransitStopModelRoomView).toStopModel() } }
            // Maps a single stop
            else -> with(store) { (input as TransitStopModelRoomView).toStopModel() }
        }
    }

}
