package checkout

/** The checkout form (product, variant, quantity and the basket quoted for them) as the gifting checkout streams it. */
typealias CheckoutFormState = BasketContainer
