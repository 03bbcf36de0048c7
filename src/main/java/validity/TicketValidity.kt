package validity

import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.Clock
import app.support.isCancelled as cancelled
import app.support.isExpired as expired

/** app.support's ticket checks under the package (and, for isCancelled, the property form) their importers use. */
fun TicketModel.isExpired(clock: Clock): Boolean = expired(clock)

val TicketModel.isCancelled: Boolean get() = cancelled()
