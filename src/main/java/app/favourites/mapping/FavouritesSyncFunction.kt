/*
 * Converts one upstream value into the next stage of the favourites streams. Mode 0 turns the
 * foreground flag into a refresh timer or silence, and mode 1 resolves stored models through the
 * stop lookup. Mode 2 saves a list's items and emits the list, and any other mode logs the list
 * when debug logging is on and replaces the stored favourites with it. The response must have the
 * type its mode casts to, or apply throws ClassCastException.
 */
package app.favourites.mapping

import app.debug.AppHelpers
import app.logging2.LogMessage
import app.logging2.Logger2
import io.reactivex.rxjava3.core.Observable as IntervalFactory
import app.util3.ClassResolver
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.logging.LogLevel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Serves several steps of [FavouritesRepository]'s streams, chosen by [mode].
 */
class FavouritesSyncFunction(
    val repository: FavouritesRepository,
    val mode: Int
) : Function<Any, Any> {

    override fun apply(response: Any): Any {
        return when (mode) {
            0 -> when (response as Boolean) {
                true -> {
                    val config = repository.settings.config
                    // Fires at once and then every interval: with 300 seconds, ticks 0, 1 and 2
                    // come at 0, 300 and 600 seconds.
                    IntervalFactory.interval(0L, config.favouritesForegroundRefreshIntervalSecs,
                        TimeUnit.SECONDS)
                }
                // never() neither emits nor completes, so under switchMap a false flag only stops
                // the earlier timer.
                false -> Observable.never<Any>()
            }
            1 -> {
                (repository.stopLookup as RoomStopLookup).loadFavourites(response as List<FavouriteModel>)
            }
            2 -> {
                val model = response as FavouriteListModel
                val completable = (repository.stopLookup as RoomStopLookup).saveFavourites(model.items)
                // Emits the model once its favourites have been saved
                SingleDelayWithCompletable(Single.just(model), completable)
            }
            else -> {
                val model = response as FavouriteListModel
                val loggerClass = ClassResolver.classOf(repository)
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val elements = AppHelpers.stackTrace("stackTrace")
                    // Frame 4 is used when more than four exist, otherwise the last one: 3 frames
                    // give index 2, 10 give index 4, and none gives null.
                    val element = if (elements.isEmpty()) {
                        null
                    } else if (elements.size <= 4) {
                        elements[elements.size - 1]
                    } else {
                        elements[4]
                    }
                    val message = "=== Replacing existing favourites -> $model"
                    val date = Date()
                    val threadId = Thread.currentThread().id
                    val threadName = Thread.currentThread().name
                    // Without a frame, the fields fall back to "n/a" and -1.
                    val methodName = element?.methodName ?: "n/a"
                    val lineNumber: Int = element?.lineNumber ?: -1
                    Logger2.log(
                        LogMessage(message, level, date, threadId, threadName, null, null, loggerClass,
                            methodName, lineNumber)
                    )
                }
                (repository.favouritesStore as ZenbeVoFavouritesRoomStore).replaceFavourites(model)
            }
        }
    }
}
