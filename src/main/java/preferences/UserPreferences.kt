package preferences

/** The purchase manager (TicketingSession) under the name the product variants view model imports. */
typealias UserPreferences = co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
