package app.sessions2

import analytics.AnalyticsTracker
import android.content.Context
import app.config4.AppClientConfig as ConfigHolder
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.sessions.SessionConverter
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sessions.SessionRegistry
import sessions.SessionWorkerManager

/**
 * Schedules one background worker per session type (SessionWorker) and remembers the unique work
 * name each session was enqueued under; stopping every worker empties [sessionsSubject].
 */
class SessionScheduler(
    override val context: Context,
    val analytics: AnalyticsTracker,
) : SessionRegistry, SessionWorkerManager, KoinComponent {

    /** The session workers' names and their stored hashes: this scheduler's own. */
    val workerManager: SessionWorkerManager
        get() = this

    override val storeProvider: StoreManager by inject()

    override val workNames: Map<SessionConverter, String>
        get() = scheduledWorkNames

    /** The sessions module's config, handed to each SessionWorker. */
    val configuration: ConfigHolder by inject()

    val scheduledWorkNames: MutableMap<SessionConverter, String> = LinkedHashMap()

    val sessionsSubject: BehaviorSubject<Map<SessionConverter, String>> = BehaviorSubject.createDefault(emptyMap())
}
