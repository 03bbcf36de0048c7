package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import app.ticketing.TicketViewModel
import co.zenbevo.android.lib.models_common.validation.ValidationType

/** [TicketViewModel.logValidation] for a ticket id that may not be set yet: without one nothing is logged. */
fun TicketViewModel.logValidation(id: String?, token: String?, validationType: ValidationType, isPassback: Boolean, visibleDuration: Long?) {
    if (id != null) logValidation(id, token, validationType, isPassback, visibleDuration)
}
