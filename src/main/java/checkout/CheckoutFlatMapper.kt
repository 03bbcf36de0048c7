package checkout

/** BasketMapper (kind 0: the selected travel token; 1: the form with its coupon applied; 2: apply the coupon to the basket) under the name the view model uses. */
typealias CheckoutFlatMapper = BasketMapper
