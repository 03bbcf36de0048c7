package checkout

/** PurchaseCallback (kind 1: the purchase intent once the form is ready) under the name the view model uses. */
typealias IntentConsumer = PurchaseCallback
