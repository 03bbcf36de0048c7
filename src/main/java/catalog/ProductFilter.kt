package catalog

/** What DispatchTask kind 25 reads the enabled features from while it keeps the supported products: the purchase handler that holds them. */
typealias ProductFilter = app.ui.shortcuts.PurchaseEventHandler
