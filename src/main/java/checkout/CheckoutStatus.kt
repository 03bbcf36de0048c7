package checkout

/** The purchase bar states CheckoutFunctions' account combiner gives, first match wins. */
object UnauthorizedStatus : ViewStateBase()

object NoUserStatus : ViewStateBase()

object LoadingStatus : ViewStateBase()

object PaymentStatus : ViewStateBase()

object SmartcardStatus : ViewStateBase()

object ReadyStatus : ViewStateBase()

/** The payment result before any payment method has been settled; the bar shows loading. */
object NoPaymentState : ResultBase()

/** What CheckoutFunctions' kinds 0 and 1 map a row click to (kind 1: the product header's info button). */
object ValidPaymentAction : EventBase()

object InvalidPaymentAction : EventBase()
