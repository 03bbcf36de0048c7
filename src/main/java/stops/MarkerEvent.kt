package stops

import app.util3.TransitStop

/** What the transit stops layer reports: a stop marker tapped, or the map tapped elsewhere. */
sealed interface MarkerEvent

data class MarkerTapped(val stop: TransitStop) : MarkerEvent

data object MapClicked : MarkerEvent
