package reservations

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import settings.ReservationsSettings
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Schedules the reservations' periodic background refresh ("reservations_background_refresh",
 * every reservations_background_refresh_interval_mins, with a network).
 */
class WorkScheduler(val context: Context, private val settings: ReservationsSettings) {

    private val connected = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** The periodic refresh request for [worker], with [input] when given. */
    fun findWork(worker: KClass<out ListenableWorker>, input: Data?): PeriodicWorkRequest? {
        val config = (settings as AppClientConfig).config as RemoteConfigSettings
        val builder = PeriodicWorkRequest.Builder(worker.java, config.reservationsBackgroundRefreshTimeMins, TimeUnit.MINUTES)
            .setConstraints(connected)
        return (if (input != null) builder.setInputData(input) else builder).addTag(REFRESH_WORK).build()
    }

    /** Stops the reservations' background refresh (signed out or reservations disabled). */
    fun cancelAllWork() {
        WorkManager.getInstance(context).cancelUniqueWork(REFRESH_WORK)
    }

    companion object {
        const val REFRESH_WORK = "reservations_background_refresh"
    }
}
