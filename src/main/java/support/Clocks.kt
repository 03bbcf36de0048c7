/*
 * The current zoned date-time of a given Clock, in its zone.
 */
package support

import java.time.Clock
import java.time.ZonedDateTime

object Clocks {
    fun now(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)
}
