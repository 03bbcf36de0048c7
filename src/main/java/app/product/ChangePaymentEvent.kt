package app.product

/**
 * The payment method row of the purchase bar was tapped: the payment methods open.
 */
object ChangePaymentEvent : ProductEvent() {
    override fun toString(): String = "ChangePayment"
}
