package preferences

/** The UT QR barcode service ([co.zenbevo.android.lib.utqr.impl.UtQrManager]), as the ticket module asks Koin for it. */
typealias TicketPreferences = co.zenbevo.android.lib.utqr.impl.UtQrManager
