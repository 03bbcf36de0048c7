package catalog

/** The ticketer barcode service ([co.zenbevo.android.lib.ticketer.impl.TicketerManager]), as the ticket module asks Koin for it. */
typealias TicketCatalog = co.zenbevo.android.lib.ticketer.impl.TicketerManager
