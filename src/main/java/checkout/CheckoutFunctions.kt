/*
 * Implements the Rx callbacks that the checkout streams use to map, filter and combine state, with
 * an integer code selecting the behaviour. The single-argument apply and test branch on that code,
 * while the two-, five- and six-argument apply methods ignore it. Of those three, the two-argument
 * apply returns true only for a plain, non-gift, non-smartcard purchase, the five-argument one
 * ranks the checkout status, and the six-argument one assembles CheckoutData. The companion holds
 * one instance per code plus aliases and Any-typed casts. Streams share these objects, which keep
 * no state beyond the code.
 */
package checkout

import android.content.Intent
import app.account.model.UserInfo
import app.coupon.CouponData
import app.resource.Success
import app.util2.toOptional
import co.zenbevo.android.lib.models_common.activation.ActivationType
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import gifting.GiftingData
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional

/**
 * Shared Rx callbacks of the checkout flow; [function] selects what the single-argument
 * [Function] and [Predicate] do.
 */
class CheckoutFunctions(kind: Int) : Predicate<Any>, BiFunction<BasketContainer, GiftingData, Boolean>,
        Function6<BasketContainer, GiftingData, CouponData, Optional<TravelTokenModel>, DatePickerViewState, Optional<PaymentMethodModel>, CheckoutData>,
        Function5<Boolean, UserInfo, BasketContainer, ResultBase, Optional<TravelTokenModel>, Any>, Function<Any, Any> {

    /**
     * Codes 0 and 1 return fixed action objects whatever the input. Codes 7 and 9 cast and wrap
     * the input, and 8 reads a PaymentSuccess payment method. Every other code, such as 2 or 10,
     * casts the input to BasketModel and wraps it in Success, so an input of another type throws
     * ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (function) {
            0 -> ValidPaymentAction
            1 -> InvalidPaymentAction
            7 -> DatePickerViewState(t as List<DatePickerItem>)
            // Because of the safe cast, any input other than a PaymentSuccess hands null to
            // toOptional instead of failing.
            8 -> (t as? PaymentSuccess)?.paymentMethod.toOptional()
            9 -> FurtherAction(t as Intent)
            else -> Success(t as BasketModel)
        }
    }

    /**
     * True only when all three conditions hold; for example, a gift with any recipient set gives
     * false whatever the variant or product.
     */
    override fun apply(container: BasketContainer, gifting: GiftingData): Boolean {
        return gifting.recipient == null
                && container.variant.activationType != ActivationType.ManualActivation
                && container.product.validationType != ValidationType.Smartcard
    }

    override fun apply(isAuthorized: Boolean, user: UserInfo, container: BasketContainer, status: ResultBase, smartCard: Optional<TravelTokenModel>): Any {
        // Checks run in order and the first match wins. An unauthorized user gets
        // UnauthorizedStatus even with a loaded basket, and a Smartcard product with no card
        // reaches SmartcardStatus only after the authorization, email, basket and payment checks
        // have passed.
        return when {
            isAuthorized.not() -> UnauthorizedStatus
            user.emailVerified.not() -> NoUserStatus
            (container.basket == null || status is NoPaymentState) -> LoadingStatus
            (status is PaymentSuccess && status.paymentMethod == null && container.basket.paymentProviderRequired) -> PaymentStatus
            (container.product.validationType == ValidationType.Smartcard && smartCard.isEmpty) -> SmartcardStatus
            else -> ReadyStatus
        }
    }

    /**
     * Must run only once a basket exists, since requireNotNull throws IllegalArgumentException
     * otherwise; empty Optionals become null fields in CheckoutData.
     */
    override fun apply(container: BasketContainer, gifting: GiftingData, coupon: CouponData, smartcard: Optional<TravelTokenModel>, date: DatePickerViewState, payment: Optional<PaymentMethodModel>): CheckoutData {
        val basket = container.basket
        requireNotNull(basket) { "basket cannot be null" }

        return CheckoutData(
                container.product,
                container.variant,
                basket,
                gifting,
                smartcard.orElse(null),
                coupon,
                date,
                payment.orElse(null)
        )
    }

    /**
     * Code 4 passes the Boolean input through as the verdict, code 5 keeps containers without a
     * basket, and every other code keeps containers that have one.
     */
    override fun test(t: Any): Boolean {
        return when (function) {
            4 -> t as Boolean
            5 -> (t as BasketContainer).basket == null
            else -> (t as BasketContainer).basket != null
        }
    }

    /**
     * Set once from the constructor and read on each single-argument apply or test call.
     */
    val function = kind

    /**
     * Codes 0 to 11 each get one shared instance, and the aliases further down reuse those same
     * objects.
     */
    companion object {
        @JvmField
        val PRODUCT_SELECTED = CheckoutFunctions(0)
        @JvmField
        val PRODUCT_CLICKED = CheckoutFunctions(1)
        @JvmField
        val BASKET_LOADED = CheckoutFunctions(2)
        @JvmField
        val DATE_SELECTED = CheckoutFunctions(3)
        @JvmField
        val PAYMENT_SELECTED = CheckoutFunctions(4)
        @JvmField
        val VOUCHER_APPLIED = CheckoutFunctions(5)
        @JvmField
        val GIFTING_SELECTED = CheckoutFunctions(6)
        @JvmField
        val BASKET_TOTALLED = CheckoutFunctions(7)
        @JvmField
        val CHECKOUT_DATA = CheckoutFunctions(8)
        @JvmField
        val INTENT_RECEIVED = CheckoutFunctions(9)
        @JvmField
        val BASKET_MAPPED = CheckoutFunctions(10)
        @JvmField
        val BASKET_PRESENT = CheckoutFunctions(11)

        // The gifting checkout's names for the same codes; the combiners are typed over Any so
        // that its untyped subjects can feed them (each value is cast where it is read).
        /** A form whose basket is still to be quoted. */
        @JvmField
        val FORM_LOAD_FILTER = VOUCHER_APPLIED
        /** A form with its basket. */
        @JvmField
        val FORM_CHECKOUT_FILTER = BASKET_PRESENT
        /** The start dates as a DatePickerViewState. */
        @JvmField
        val VARIANT_MAPPER = BASKET_TOTALLED
        /** The chosen payment method as an Optional. */
        @JvmField
        val PAYMENT_METHOD_MAPPER = CHECKOUT_DATA
        /** The signed-in flag passes as it is. */
        @JvmField
        val USER_FILTER = PAYMENT_SELECTED
        /** The quoted basket as a Success. */
        @JvmField
        val RECIPIENT_LOOKUP_MAPPER = BASKET_MAPPED
        /**
         * The code 8 has no effect here, because the six-, five- and two-argument apply methods
         * never read function; the unchecked cast only widens the parameter types.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CHECKOUT_COMBINER = CheckoutFunctions(8) as Function6<Any, Any, Any, Any, Any, Any, CheckoutData>
        /**
         * Like CHECKOUT_COMBINER, this reaches the five-argument status ranking whatever the code.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val ACCOUNT_COMBINER = CheckoutFunctions(8) as Function5<Any, Any, Any, Any, Any, Any>
        /**
         * Reaches the two-argument check on container and gifting; each argument is cast when that
         * method reads it.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val INTENT_READY_COMBINER = CheckoutFunctions(8) as BiFunction<Any, Any, Boolean>
    }
}
