/*
 * Event carrying an optional current start date, which may be null.
 */
package checkout

import java.time.ZonedDateTime

data class SelectStartDate(val currentDate: ZonedDateTime?) : EventBase()
