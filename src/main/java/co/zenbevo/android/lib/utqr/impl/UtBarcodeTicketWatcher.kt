/*
 * Reacts to each emitted ticket list by checking the ticket validation types and, on a match,
 * passing the manager's session spec to its ticket store.
 */
package co.zenbevo.android.lib.utqr.impl

import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.sessions_api.impl.ZenbeVoSessionsManager
import app.resource.ValueHolder

/**
 * Initializes the UT QR session once the ticket list holds a UT barcode ticket.
 */
internal class UtBarcodeTicketWatcher(private val manager: ZenbeVoUtQrManager) :
  (ValueHolder<TicketListModel>) -> Unit {

  override fun invoke(tickets: ValueHolder<TicketListModel>) {
    // If the holder yields null, the call returns before any ticket is checked.
    val ticketList = tickets.get()
      ?.tickets
      ?: return

    // An empty list gives false, so no session is initialized.
    val hasBarcodeTicket = ticketList
      .any { it.validationType == ValidationType.UTBarcode }

    if (hasBarcodeTicket) {
      val sessionSpec = manager.utQrSessionSpec.value

      val ticketStore = manager.ticketStore as ZenbeVoSessionsManager

      // This runs on every matching emission, so a repeated list that still holds a barcode ticket
      // calls initialize again.
      ticketStore.initialize(sessionSpec)
    }
  }
}
