/*
 * Formats journey and segment durations in minutes, and maps journey mode types to transit icons,
 * whose sort order ranks the modes. Both formatting functions measure the time from departure to
 * arrival and create a new RemoteConfigDelegate(27, context) on every call to format it at minute
 * resolution.
 */
package app.util3

import android.content.Context
import alerts3.RemoteConfigDelegate
import app.journey.JourneySegment
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeTypeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.ui.time.DurationFormat
import java.time.Duration
import java.time.temporal.ChronoUnit
import travel.ticketless.app.ui.icons.TicketlessTransitIcon
import app.dispatch4.LambdaDispatcher

/**
 * Produces one "duration mode-name" line per segment, joined with newlines, and an empty string
 * when there are no segments. Unlike JourneySegment.formatDuration, there is no one-minute floor
 * here.
 */
fun JourneyModel.formatJourneySteps(context: Context): String {
    val formatter = RemoteConfigDelegate(27, context)

    return segments.joinToString(separator = "\n") { step ->
        val duration = formatter.formatDuration(Duration.between(step.departureTime, step.arrivalTime), DurationFormat.Unit.MINUTE)

        "${duration} ${step.mode.name}"
    }
}

/**
 * The mode's sort order comes from its icon, so modes that share an icon also share a sort order.
 */
val JourneyModeModel.sortOrder: Int
    get() = type.toTransitIcon().sortOrder

fun JourneySegment.formatDuration(context: Context): String {
    val duration =
        Duration.between(departureTime, arrivalTime).let { duration ->
            when {
                // toMinutes truncates, so 40 seconds, zero and negative durations all become 1
                // minute. A duration of 1m59s passes through unchanged.
                duration.toMinutes() < 1 -> Duration.of(1, ChronoUnit.MINUTES)
                else -> duration
            }
        }

    return RemoteConfigDelegate(27, context)
        .formatDuration(duration, DurationFormat.Unit.MINUTE)
}

/**
 * Used as an expression, the when must cover every enum value, so a new JourneyModeTypeModel value
 * will not compile until it is mapped here. TAXI, FORM and UNKNOWN all share the generic Transit
 * icon.
 */
fun JourneyModeTypeModel.toTransitIcon() =
    when (this) {
        JourneyModeTypeModel.TRAM -> TicketlessTransitIcon.Tram
        JourneyModeTypeModel.UNDERGROUND -> TicketlessTransitIcon.Subway
        JourneyModeTypeModel.RAIL -> TicketlessTransitIcon.Rail
        JourneyModeTypeModel.BUS -> TicketlessTransitIcon.Bus
        JourneyModeTypeModel.FERRY -> TicketlessTransitIcon.Ferry
        JourneyModeTypeModel.CABLEWAY -> TicketlessTransitIcon.CableCar
        JourneyModeTypeModel.GONDOLA -> TicketlessTransitIcon.Gondola
        JourneyModeTypeModel.FUNICULAR -> TicketlessTransitIcon.Funicular
        JourneyModeTypeModel.AIR -> TicketlessTransitIcon.Air
        JourneyModeTypeModel.WALK -> TicketlessTransitIcon.Walking
        JourneyModeTypeModel.CYCLE_OWNED -> TicketlessTransitIcon.CycleOwned
        JourneyModeTypeModel.CYCLE_HIRED -> TicketlessTransitIcon.CycleHired
        JourneyModeTypeModel.CAR -> TicketlessTransitIcon.Car
        JourneyModeTypeModel.TAXI -> TicketlessTransitIcon.Transit
        JourneyModeTypeModel.ELECTRIC_VEHICLE,
        -> TicketlessTransitIcon.ElectricVehicle
        JourneyModeTypeModel.FORM,
        JourneyModeTypeModel.UNKNOWN,
        -> TicketlessTransitIcon.Transit
    }
