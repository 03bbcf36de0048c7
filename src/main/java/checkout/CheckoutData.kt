package checkout

import app.coupon.CouponData
import gifting.GiftingData

import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel

/**
 * Everything the checkout screen needs at once. smartcard and paymentMethod may be null, and every
 * other field is required.
 */
data class CheckoutData(
    val product: ProductModel,
    val variant: ProductVariantModel,
    val basket: BasketModel,
    val giftingData: GiftingData,
    val smartcard: TravelTokenModel?,
    val couponData: CouponData,
    val datePickerViewState: DatePickerViewState,
    val paymentMethod: PaymentMethodModel?
) {
    /** The checkout's travel token: the smartcard the ticket goes onto, if any. */
    val travelToken: TravelTokenModel? get() = smartcard

    /**
     * The reservation made with this purchase. The checkout makes none (a ticket that needs one is
     * reserved afterwards, from the reserve screen), so its reference is null.
     */
    val reservation: CheckoutReservation get() = CheckoutReservation(reference = null)
}

/** A reservation tied to a purchase; [reference] is the booking reference the user is shown. */
data class CheckoutReservation(val reference: String?)
