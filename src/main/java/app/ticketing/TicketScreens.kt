package app.ticketing

import androidx.lifecycle.LiveData
import app.resource.ValueHolder
import co.zenbevo.android.lib.models_common.tickets.TicketModel

/**
 * The shown ticket's state ([TicketViewModel.ticketBarcode]), as the ticket screens read it from
 * the activity's view model (the shared TicketViewModel).
 */
val ApplicationViewModel.ticketBarcode: LiveData<ValueHolder<TicketModel>?>
    get() = (this as TicketViewModel).ticketBarcode
