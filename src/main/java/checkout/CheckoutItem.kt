package checkout

/** A row of the checkout list under the name its Kotlin rows use; typeId picks its holder in PriceBreakdownAdapter. */
typealias CheckoutItem = TypedBase
