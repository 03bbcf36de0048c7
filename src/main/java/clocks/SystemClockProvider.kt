package clocks

import app.time.ClockProvider
import java.time.Clock

/** The device clock in its default zone. */
class SystemClockProvider : ClockProvider {
    fun clock(): Clock = Clock.systemDefaultZone()

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
