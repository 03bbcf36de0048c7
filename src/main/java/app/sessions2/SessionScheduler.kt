package app.sessions2

import analytics.AnalyticsTracker
import android.content.Context
import appconfig.ConfigHolder
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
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
    val context: Context,
    val analytics: AnalyticsTracker,
) : SessionRegistry, KoinComponent {

    /** The session workers' names and their stored hashes. */
    val workerManager: SessionWorkerManager by inject()

    /** The sessions module's config, handed to each SessionWorker. */
    val configuration: ConfigHolder by inject()

    val scheduledWorkNames: MutableMap<SessionListModel, String> = LinkedHashMap()

    val sessionsSubject: BehaviorSubject<Map<SessionListModel, String>> = BehaviorSubject.createDefault(emptyMap())
}
