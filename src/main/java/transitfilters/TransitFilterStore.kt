package transitfilters

/** Where the map's transit stop filters are kept and sent out: the root [app.map.ReceiptStore], which the map view model holds as its account repository. */
typealias TransitFilterStore = app.map.ReceiptStore
