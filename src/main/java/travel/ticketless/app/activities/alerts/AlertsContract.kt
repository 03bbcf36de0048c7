/*
 * Declares the alert record used by the alerts screen; it is Parcelable so it can be placed in a
 * Bundle.
 */
package travel.ticketless.app.activities.alerts

import android.os.Parcelable

import co.zenbevo.android.lib.alerts.models.AlertPriority

import java.time.ZonedDateTime

import kotlinx.parcelize.Parcelize

class AlertsContract {

    sealed class Model {
        /**
         * endTime and url may be null; every other field is required.
         */
        @Parcelize
        data class Alert(
            val id: String,
            val startTime: ZonedDateTime,
            val endTime: ZonedDateTime?,
            val title: String,
            val priority: AlertPriority,
            val body: String,
            val url: String?,
        ) : Parcelable
    }
}
