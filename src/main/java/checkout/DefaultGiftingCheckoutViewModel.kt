package checkout

/** GiftingCheckoutViewModel under the name its importers use. */
typealias DefaultGiftingCheckoutViewModel = checkout.GiftingCheckoutViewModel
