/*
 * Acts as an RxJava Action whose behaviour depends on step. Steps 0 and 1 ask the owner's
 * navigation, cast to FavouritesSyncScheduler, to request a sync. Step 2 writes a sign-out debug
 * log. Any other step records the first-sync flag that FavouritesSyncMapper step 0 reads back.
 */
package app.favourites.mapping

import app.debug.DebugTrace
import app.logging2.LogMessage
import app.logging2.Logger2
import app.persistence.AppStoreManager
import app.util2.PreferenceStreams
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import io.reactivex.rxjava3.functions.Action
import java.util.Date

class FavouritesSyncAction(val owner: BaseViewModel, val step: Int) : Action {

    override fun run() {
        when (this.step) {
            0 -> {
                (this.owner.navigation as FavouritesSyncScheduler).requestSync()
            }
            1 -> {
                (this.owner.navigation as FavouritesSyncScheduler).requestSync()
            }
            2 -> {
                val level = LogLevel.DEBUG
                if (Logger2.isEnabled(level)) {
                    val elements = DebugTrace.currentStackTrace("stackTrace")
                    // Picks the frame reported as the log's method and line. With more than four
                    // frames it uses index 4, otherwise the last frame (three frames give index
                    // 2). An empty trace gives no frame, which logs 'n/a' and -1.
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "=== User signed out. Clearing favourites...", level, Date(),
                            Thread.currentThread().id, Thread.currentThread().name, null, null,
                            BaseViewModel::class.java, element?.methodName ?: "n/a", element?.lineNumber ?: -1
                        )
                    )
                }
            }
            else -> {
                // Remember that the first sync has succeeded
                PreferenceStreams.put((owner.store as AppStoreManager).get(StoreManager.StoreType.USER), "key_first_sync_successful_1", true)
            }
        }

    }
}
