package app.product

/**
 * The purchase bar's payment row, as its taps reach the screen.
 */
object PaymentStateModel {
    /** An event from the purchase bar: change the payment method, or buy. */
    sealed interface ProductEvent
}

/** The payment method row was tapped: the payment methods open. */
object ChangePaymentEvent : PaymentStateModel.ProductEvent

/** The buy button was tapped; a purchase starts only when the network is available. */
data class BuyProductEvent(val networkAvailable: Boolean) : PaymentStateModel.ProductEvent
