package checkout

/** BasketResultConsumer under the name the view model uses. */
typealias CheckoutConsumer = BasketResultConsumer
