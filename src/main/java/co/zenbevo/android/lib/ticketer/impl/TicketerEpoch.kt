/*
 * Supplies the fixed UTC instant from which ticketer timestamps are counted in seconds.
 */
package co.zenbevo.android.lib.ticketer.impl

import java.time.ZoneOffset
import java.time.ZonedDateTime

internal object TicketerEpoch: () -> ZonedDateTime {
    override fun invoke(): ZonedDateTime = ZonedDateTime.of(2010, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)
}
