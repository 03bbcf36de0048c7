package requests

/** The basket-creating request for one product variant (purchase.CreateBasketLambda) under the name the gifting checkout uses. */
internal typealias BasketRequest = purchase.CreateBasketLambda
