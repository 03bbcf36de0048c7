package checkout

/** BasketCheckoutFunction (kind 0: quote the basket of a form; 1: the start dates around a selected one) under the name the view model uses. */
typealias CheckoutMapper = BasketCheckoutFunction
