/*
 * Holds a journey's arrival and departure times, its segments, its distance unit setting and the
 * JourneyModel it came from.
 */
package app.journey

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import java.time.ZonedDateTime

internal data class Journey(
   val arrivalTime: ZonedDateTime,
   val departureTime: ZonedDateTime,
   val segments: List<*>,
   val useHybridDistanceUnits: Boolean,
   val originalJourney: JourneyModel
)
