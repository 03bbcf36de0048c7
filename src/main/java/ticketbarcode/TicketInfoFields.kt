package ticketbarcode

/*
 * The ticket info rows under the names of the config's words for them (DeferredTask kind 13 reads
 * ticket_display_detail_items): "start", "expiry", "zones", "journey", "priceLevel" (the ticket's
 * price level, shown as its metadata row), "price", "passenger", "productCode", "all", "none".
 */
typealias StartField = app.ticket.ui.ValidFromRow
typealias ExpiryField = app.ticket.ui.ValidUntilRow
typealias ZonesField = app.ticket.ui.ZonesRow
typealias JourneyField = app.ticket.ui.JourneyRow
typealias PriceLevelField = app.ticket.ui.MetadataRow
typealias PriceField = app.ticket.ui.PriceRow
typealias PassengerField = app.ticket.ui.PassengerRow
typealias ProductCodeField = app.ticket.ui.ProductCodeRow
typealias AllFields = app.ticket.ui.AllFields
typealias NoFields = app.ticket.ui.NoFields

/** The ticket info list, which reads its rows from the config (DeferredTask kind 13). */
typealias BarcodeFieldsProvider = app.ticket.ui.TicketInfoAdapter
