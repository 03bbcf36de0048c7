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
)
