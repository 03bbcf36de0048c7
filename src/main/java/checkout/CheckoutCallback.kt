package checkout

/** The gifting checkout's stream callbacks (PurchaseViewModelHandler, by selector) under the name the view model uses. */
typealias CheckoutCallback = PurchaseViewModelHandler
