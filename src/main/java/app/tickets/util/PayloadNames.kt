package app.tickets.util

import co.zenbevo.android.lib.tickets_api.model.payloads.SmartcardTicketPayload

/** The smartcard's number. */
val SmartcardTicketPayload.number: String
    get() = smartcardNumber
