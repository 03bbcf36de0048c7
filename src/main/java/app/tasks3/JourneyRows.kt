package app.tasks3

import app.journey.JourneySegment
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import java.time.ZonedDateTime
import travel.ticketless.app.activities.disruptions.DisruptionsContract

// The journey details rows under the names SwitchRunnable kind 24 gives their fields.

/** A leg's route colour ("#RRGGBB"), if it has one. */
internal val JourneySegment.colorCode: String? get() = colorHexCode

/** The journey's end row: its arrival [time], [location] and the last leg's [color]. */
internal fun Destination(id: String, time: ZonedDateTime, location: JourneyNodeModel, color: Int?) =
    app.journey.Destination(id, time, location, color)

/** A disruption row of the journey's legs. */
internal fun Disruption(
    id: String,
    fromTime: ZonedDateTime?,
    toTime: ZonedDateTime?,
    title: String?,
    severity: DisruptionSeverity?,
    body: String?,
    externalUrl: String?,
    lines: List<String>,
) = DisruptionsContract.Model.Disruption(id, fromTime, toTime, title, severity, body, externalUrl, lines)
