package disruptions

import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import java.time.ZonedDateTime

/** The journey disruptions screen's presenter: its current model. */
interface DisruptionsPresenter {
    val model: Any?
}

/** The journey disruptions screen's model: the journey whose disruptions it lists. */
data class DisruptionsViewModel(val journey: Journey) {
    data class Journey(val disruptions: List<Disruption>)

    data class Disruption(
        val id: String,
        val start: ZonedDateTime?,
        val end: ZonedDateTime?,
        val title: String?,
        val severity: DisruptionSeverity?,
        val summary: String?,
        val details: String?,
        val routes: List<Route>?
    )

    data class Route(val id: String)
}
