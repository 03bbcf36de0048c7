package widgets

import app.util3.ResourceIcons
import co.zenbevo.android.lib.alerts.models.AlertPriority
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity

/** The icon and colour an alert's sheet shows for its priority: the disruption palette, high to low. */
object AlertStyles {
    private fun severityOf(priority: AlertPriority?): DisruptionSeverity? = when (priority) {
        AlertPriority.High -> DisruptionSeverity.High
        AlertPriority.Medium -> DisruptionSeverity.Medium
        AlertPriority.Low -> DisruptionSeverity.Low
        null -> null
    }

    @JvmStatic
    fun iconFor(priority: AlertPriority?): Int = ResourceIcons.iconRes(severityOf(priority))

    @JvmStatic
    fun colorFor(priority: AlertPriority?): Int = ResourceIcons.colorRes(severityOf(priority))
}
