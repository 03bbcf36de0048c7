package ticketing

/** The purchase manager (a Koin single) under the name the purchase screens' factories ask Koin for. */
typealias TicketingSession = co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
