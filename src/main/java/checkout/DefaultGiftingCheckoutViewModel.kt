package checkout

/** GiftingCheckoutViewModel under the name its first-commit importers use. */
typealias DefaultGiftingCheckoutViewModel = checkout.GiftingCheckoutViewModel
