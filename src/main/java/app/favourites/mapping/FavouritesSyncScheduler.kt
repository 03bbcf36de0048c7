package app.favourites.mapping

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import co.zenbevo.android.lib.favourites_api.impl.ZenbeVoFavouritesWorker
import components.ComponentHolder
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Schedules the favourites sync worker ([ZenbeVoFavouritesWorker]) through WorkManager: a one-off
 * sync on request, and the periodic background refresh ("ut_favourites_background_refresh", every
 * favourites_background_refresh_interval_mins) that [clearFocus] stops.
 */
class FavouritesSyncScheduler(val manager: Context, private val settings: ComponentHolder) {

    private val connected = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** Runs one favourites sync as soon as a network is there; a newer request replaces a pending one. */
    fun requestSync() {
        val request = OneTimeWorkRequest.Builder(ZenbeVoFavouritesWorker::class.java)
            .setConstraints(connected)
            .build()
        WorkManager.getInstance(manager).enqueueUniqueWork(SYNC_WORK, ExistingWorkPolicy.REPLACE, request)
    }

    /** Stops the periodic background refresh (sync disabled or signed out). */
    fun clearFocus() {
        WorkManager.getInstance(manager).cancelUniqueWork(REFRESH_WORK)
    }

    /** The periodic refresh request for [worker], with [input] when given. */
    fun findWork(worker: KClass<out ListenableWorker>, input: Data?): PeriodicWorkRequest? {
        val builder = PeriodicWorkRequest.Builder(
            worker.java,
            settings.config.favouritesBackgroundRefreshIntervalMins,
            TimeUnit.MINUTES
        ).setConstraints(connected)
        return (if (input != null) builder.setInputData(input) else builder).addTag(REFRESH_WORK).build()
    }

    companion object {
        const val SYNC_WORK = "ut_favourites_sync"
        const val REFRESH_WORK = "ut_favourites_background_refresh"
    }
}
