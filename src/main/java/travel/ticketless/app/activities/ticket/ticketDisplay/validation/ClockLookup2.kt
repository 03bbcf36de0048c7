/*
 * Looks up the Clock from Koin via the component callbacks only when invoked, on every call.
 */
package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import java.time.Clock

class ClockLookup2(private val callbacks: ComponentCallbacks) : () -> Clock {
    override fun invoke(): Clock = callbacks.get<Clock>()

}
