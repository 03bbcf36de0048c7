package alerts4

import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertPriority

/**
 * Display order of alerts: higher priority first (an alert without one counts as Medium, as the
 * alerts list shows it), then the most recent start first (guess: the order's tie-break).
 */
object AlertComparator : Comparator<AlertModel> {
    override fun compare(a: AlertModel, b: AlertModel): Int =
        compareByDescending<AlertModel> { it.priority ?: AlertPriority.Medium }
            .thenByDescending { it.startDate }
            .compare(a, b)
}
