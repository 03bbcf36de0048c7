package app.consumers

import app.favourites.mapping.FavouritesSyncer
import io.reactivex.rxjava3.functions.Consumer

/** Consumers chosen by [kind]; [target] is the object each kind acts on. */
class IndexedConsumer(private val kind: Int, private val target: Any) : Consumer<Any> {
    override fun accept(value: Any) {
        check(kind == 9) { "IndexedConsumer kind $kind" }
        // On subscribing to the fetch of missing favourite stops: no further fetch is started
        // while the syncer's flag stands (FavouriteStopsRefresher checks it and lowers it when the fetch ends).
        (target as FavouritesSyncer).syncing = true
    }
}
