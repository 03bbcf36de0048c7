package app.postpurchase

/**
 * The tags the post-purchase screen's action button carries: set with the button's text when the
 * checkout data comes in, read back when the button is tapped ([PostPurchaseClickHandler] kind 2).
 */
object ReserveAction

/** The action button syncs the smartcard the ticket was bought onto. */
object SmartcardSyncAction
