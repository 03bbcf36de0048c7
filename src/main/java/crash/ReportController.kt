package crash

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator

/**
 * What alerts3.RemoteConfigDelegate's settings continuation works on once the app settings have
 * arrived at start: the analytics app-exception events to log, the coordinator that sends the
 * cached reports, and the task that marks unsent reports as handled.
 */
class ReportController(
    val reportingCoordinator: SessionReportingCoordinator,
    val unsentReportsHandled: TaskCompletionSource<Void?>,
    val logAnalyticsAppExceptionEvents: () -> Unit
)
