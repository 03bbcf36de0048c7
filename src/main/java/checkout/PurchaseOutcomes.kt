package checkout

/**
 * The purchase is still being settled by the backend (a purchase timeout or a purchase limit): the
 * purchase bar says the purchase is in progress.
 */
object PurchaseTimeoutState : ProgressBase()

/** The payment was declined (by the backend or the payment provider); the form is kept for a retry. */
object PaymentDeclinedState : ProgressBase()

/** The purchase finished and its ticket was activated or sent to the giftee. */
object ActivationDone : ProgressBase()

/** The payment provider's screen was left without paying. */
typealias PaymentCancelledState = CancelledMarker

/** The device has no screen lock: the lock warning is shown before the purchase goes on. */
object DeviceLockWarning : ProgressBase()
