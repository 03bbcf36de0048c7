/*
 * Defines the disruption record passed between screens. It is Parcelable, so a list of it can
 * travel in an intent extra or a navigation argument, and DisruptionsFragment reads it back from
 * either.
 */
package travel.ticketless.app.activities.disruptions

import android.os.Parcelable
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

object DisruptionsContract {
    object Model {
        @Parcelize
        data class Disruption(
            val id: String,
            val startTime: ZonedDateTime?,
            val endTime: ZonedDateTime?,
            val title: String?,
            val severity: DisruptionSeverity?,
            val body: String?,
            val url: String?,
            val routes: List<String>,
        ) : Parcelable
    }
}
