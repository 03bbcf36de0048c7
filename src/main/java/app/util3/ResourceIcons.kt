/*
 * Maps disruption severities to colour and drawable resource ids in colorRes and iconRes; the
 * other four methods only forward to those two, so any change to the mapping belongs there.
 */
package app.util3

import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import travel.nornerio.app.R

/** The colour and icon a disruption of each severity shows with; a missing severity shows as low. */
object ResourceIcons {
    @JvmStatic
    fun colorRes(severity: DisruptionSeverity?): Int = when (severity) {
        DisruptionSeverity.High -> R.color.disruption_high
        DisruptionSeverity.Medium -> R.color.disruption_medium
        else -> R.color.disruption_low
    }

    /**
     * Uses the same severity cases as colorRes, so a disruption's icon and colour stay in step;
     * null falls to the low icon.
     */
    @JvmStatic
    fun iconRes(severity: DisruptionSeverity?): Int = when (severity) {
        DisruptionSeverity.High -> R.drawable.uict_icon_transit_disruption_high
        DisruptionSeverity.Medium -> R.drawable.uict_icon_transit_disruption_medium
        else -> R.drawable.uict_icon_transit_disruption_low
    }

    @JvmStatic
    fun colorOf(severity: DisruptionSeverity?): Int = colorRes(severity)

    @JvmStatic
    fun iconOf(severity: DisruptionSeverity?): Int = iconRes(severity)

    @JvmStatic
    fun severityColor(severity: DisruptionSeverity?): Int = colorRes(severity)

    @JvmStatic
    fun severityIcon(severity: DisruptionSeverity?): Int = iconRes(severity)
}
