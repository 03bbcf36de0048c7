package app.product

import io.reactivex.rxjava3.functions.Function

/**
 * TAP_MAPPER turns a Unit tap into ChangePaymentEvent, and BUY_MAPPER wraps a Boolean in
 * BuyProductEvent.
 */
class PaymentStateMapper(val tag: Int) : Function<Any, Any> {
  companion object {
    @JvmField
    val TAP_MAPPER = PaymentStateMapper(0)

    @JvmField
    val BUY_MAPPER = PaymentStateMapper(1)
  }
  override fun apply(input: Any): Any = when (tag) {
    // A tap becomes a change payment event
    0 -> {
      // Input of the wrong type throws ClassCastException.
      input as Unit
      ChangePaymentEvent
    }
    // The network availability is carried by the buy event
    else -> {
      input as Boolean
      BuyProductEvent(input)
    }
  }
}
