package checkout

/**
 * A row of the checkout price breakdown; [viewType] picks its holder in PriceBreakdownAdapter.
 */
abstract class CheckoutItem(val viewType: Int)
