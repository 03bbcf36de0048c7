package helpers

import app.util3.smartcardPayload
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.tickets_api.model.payloads.SmartcardTicketPayload

/** The smartcard payload of an ITSO smartcard ticket; null for other tickets or no payload. */
fun getSmartcardPayload(ticket: TicketModel): SmartcardTicketPayload? = ticket.smartcardPayload
