package alerts3

import co.zenbevo.android.lib.alerts.impl.room.AlertDisplayModelRoom

/**
 * startDate and startDateZone are required. The end pair, priority, display and the text fields
 * after dismissed may be null.
 */
data class AlertModelRoom(
    val alertId: String,
    /**
     * The alert type of this alert. */
    val alertType: Int,
    val title: String,
    val priority: Int?,
    val message: String,
    val startDate: Long,
    val startDateZone: String,
    val endDate: Long?,
    val endDateZone: String?,
    val display: AlertDisplayModelRoom?,
    val dismissed: Boolean,

    val affects: String?,

    /**
     * A brief message describing the nature of an alert.
     */
    val consequence: String?,

    /**
     * The reason for the alert to be raised.
     */
    val reason: String?,

    /** The external url to an alerts web page if it exists. */
    val externalUrl: String?
)
{
    /** The alert's web page ([externalUrl]). */
    val url: String?
        get() = externalUrl
}
