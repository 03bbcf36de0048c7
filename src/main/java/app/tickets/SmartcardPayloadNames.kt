package app.tickets

import co.zenbevo.android.lib.tickets_api.model.payloads.ItsoProduct
import co.zenbevo.android.lib.tickets_api.model.payloads.SmartcardTicketPayload

/** The card's ISRN (ITSO shell reference number): its smartcard number. */
val SmartcardTicketPayload.isrn: String
    get() = smartcardNumber

/** The ITSO products held on the card for this ticket. */
val SmartcardTicketPayload.products: List<ItsoProduct>?
    get() = itsoProducts

/** The amount in minor units (pence), as the ITSO products store their price. */
val co.zenbevo.android.lib.models_common.money.MoneyModel.amount: Int
    get() = unitValue
