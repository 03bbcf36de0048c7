package widgets

import app.util3.ResourceIcons
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity

/** The icon and colour a disruption's sheet shows for its severity (as its rows do). */
object DisruptionStyles {
    @JvmStatic
    fun iconFor(severity: DisruptionSeverity?): Int = ResourceIcons.iconRes(severity)

    @JvmStatic
    fun colorFor(severity: DisruptionSeverity?): Int = ResourceIcons.colorRes(severity)
}
