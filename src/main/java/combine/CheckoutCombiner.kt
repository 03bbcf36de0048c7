package combine

import checkout.BasketContainer
import checkout.ResultBase
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import gifting.GiftingData
import io.reactivex.rxjava3.functions.Function5
import java.time.ZonedDateTime
import java.util.Optional

/**
 * Joins the inputs of a purchase, by [kind]. Kind 19 (the gifting checkout, [owner] its view
 * model): the form, the payment-method state, the gifting data, the selected start date and the
 * selected smartcard become one [CheckoutInputs]. Another kind throws.
 */
class CheckoutCombiner(val kind: Int, val owner: Any?) : Function5<Any, Any, Any, Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(form: Any, payment: Any, gifting: Any, startDate: Any, smartcard: Any): Any = when (kind) {
        19 -> CheckoutInputs(
            form as BasketContainer,
            payment as ResultBase,
            gifting as GiftingData,
            (startDate as Optional<ZonedDateTime>).orElse(null),
            (smartcard as Optional<TravelTokenModel>).orElse(null)
        )
        else -> throw IllegalStateException("CheckoutCombiner kind $kind")
    }
}

/** What a gifting checkout purchase is made of; the start date and smartcard may be unset. */
data class CheckoutInputs(
    val form: BasketContainer,
    val payment: ResultBase,
    val gifting: GiftingData,
    val startDate: ZonedDateTime?,
    val smartcard: TravelTokenModel?
)
