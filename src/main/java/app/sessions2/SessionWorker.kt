package app.sessions2

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import app.config4.AppClientConfig
import app.icon.TypedDelegate
import app.sessions.SessionConverter
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * The periodic worker of one session type: named "<type>_session_worker", run every
 * session_refresh_interval_hours with a connected network, and enqueued again only when that
 * configuration changed (the hash stored by [runWorkerIfChanged]).
 */
class SessionWorker(
    scheduler: SessionScheduler,
    session: SessionConverter,
    private val configuration: AppClientConfig
) : TypedDelegate(10, scheduler.storeProvider) {

    val workName: String = session.type + "_session_worker"

    private val startDelayAndConstraints = Pair(
        0,
        Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
    )

    override fun getRange(): Pair<*, *> = startDelayAndConstraints

    override fun getRequestId(): Long = configuration.config.sessionRefreshIntervalHours

    override fun getTimeUnit(): TimeUnit = TimeUnit.HOURS

    override fun getWorkerName(): String = workName

    /** The periodic request for [workerClass] with [input], or null when it is already enqueued as configured. */
    fun createRequest(workerClass: KClass<out ListenableWorker>, input: Data): PeriodicWorkRequest? =
        runWorkerIfChanged(workerClass, input)
}
