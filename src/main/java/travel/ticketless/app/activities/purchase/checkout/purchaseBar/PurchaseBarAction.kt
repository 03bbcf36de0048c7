package travel.ticketless.app.activities.purchase.checkout.purchaseBar

/** What the payment purchase bar asks its coordinator for: choosing a payment method, or buying. */
sealed class PurchaseBarAction {
    data object SelectPaymentMethod : PurchaseBarAction()

    /** Buy, with the purchase-lock check's result (whether an earlier purchase still holds the lock). */
    data class Buy(val purchaseLock: Any) : PurchaseBarAction()
}
