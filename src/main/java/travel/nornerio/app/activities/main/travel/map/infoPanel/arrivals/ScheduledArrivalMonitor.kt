package travel.nornerio.app.activities.main.travel.map.infoPanel.arrivals

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.arrivals.panel.ArrivalViewHolder

/**
 * A scheduled-departure arrivals row whose watched arrival can be stopped from its banner;
 * [arrivalMonitoringActive] is the row's live monitoring flag, which its banner shows.
 */
abstract class ScheduledArrivalMonitor(view: View) : ArrivalViewHolder(view) {
    @JvmField
    val arrivalMonitoringActive: MutableState<Boolean> = mutableStateOf(false)

    /** Stops watching the row's arrival. */
    abstract fun stopArrivalMonitoring()
}
