/*
 * Zero-argument callback that finishes the held ticket activity each time it is invoked.
 */
package app.ticketing

import functions.ZeroArgFunction
import travel.nornerio.app.activities.ticket.TicketActivity

class FinishActivityAction(
    val activity: TicketActivity,
    val kind: Int
) : ZeroArgFunction<Unit> {

    override fun invoke() {
        activity.finish()
    }
}
