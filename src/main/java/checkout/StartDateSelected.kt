/*
 * Event carrying a start date that, unlike the other event, is non-null.
 */
package checkout

import java.time.ZonedDateTime

data class StartDateSelected(val date: ZonedDateTime) : EventBase()
