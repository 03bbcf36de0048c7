package checkout

// The checkout outcomes under the names the purchase bar's observer (app.product.PurchaseBarFragmentObserver) gives them.

/** The purchase completed (its ticket activated or sent). */
typealias Completed = ActivationDone

/** The payment was declined. */
typealias Declined = PaymentDeclinedState

/** The purchase may have gone through (timeout or purchase limit): the "probable" dialog. */
typealias ProbableFailure = PurchaseTimeoutState

/** The payment provider's screen was left without paying. */
typealias Aborted = CancelledMarker
