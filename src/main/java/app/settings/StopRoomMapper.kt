/*
 * Depending on mode, either maps Room stop views to stop models or turns a list of stop ids into a
 * Completable. That Completable runs two Room callables for each chunk of ids: first one on the
 * stop-route DAO, then one on the stop DAO.
 */
package app.settings

import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableConcatIterable
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import tasks.RoomCallable
import transit.room.TransitStopModelRoomView

class StopRoomMapper(
    @JvmField val store: ZenbeVoTransitStopRoomStore,
    @JvmField val mode: Int,
) : Function<Any, Any> {

    @Throws(Throwable::class)
    override fun apply(input: Any): Any {
        return when (mode) {
            0 -> (input as List<*>).map { with(store) { (it as TransitStopModelRoomView).toStopModel() } }
            else -> {
                // An empty id list completes without touching the database
                val stopIds = (input as List<*>).takeIf { it.isNotEmpty() }
                // Chunks run one after another in list order, and an error in any callable stops
                // the remaining ones. For example, 2500 ids give chunks of 999, 999 and 502.
                if (stopIds != null) {
                    CompletableConcatIterable(
                        stopIds.chunked(999).map { chunk ->
                            val ids = chunk as List<*>
                            // Within a chunk, the stop-route callable must complete before the
                            // stop callable starts.
                            CompletableAndThenCompletable(
                                CompletableFromCallable(RoomCallable(10, ids, store.getStopRouteDao(), false)),
                                CompletableFromCallable(RoomCallable(11, ids, store.getStopDao(), false)),
                            )
                        },
                    )
                } else {
                    CompletableEmpty.INSTANCE
                }
            }
        }
    }

}
