package checkout

/** The checkout list adapter, as CheckoutFragment is given it (a StateMarker). */
typealias PriceBreakdownHost = StateMarker
