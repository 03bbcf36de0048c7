package travel.nornerio.app.activities.purchase.checkout

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import checkout.BlockItem
import checkout.CouponItem
import checkout.DatePickerItem2
import checkout.DatePickerViewState
import checkout.GeneralItem
import checkout.HeaderItem
import checkout.PriceTotalItem
import checkout.QuantityPicker
import checkout.Restriction
import checkout.Smartcard
import checkout.Terms
import checkout.TicketCost
import checkout.TypedBase
import co.zenbevo.android.lib.models_common.money.MoneyModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import travel.nornerio.app.R

/**
 * The checkout's rows (PriceBreakdownAdapter's items) under the names CheckoutEventHandler builds
 * them by: each makes the build's row of that kind.
 */
object VariantDetail {
    fun Header(title: String, subtitle: String?, description: String?): TypedBase = HeaderItem(title, subtitle, description)

    fun Divider(bottomMargin: Int, defaults: Int): TypedBase = checkout.Divider(bottomMargin, defaults)

    /** The restrictions of one kind (expiry, validity or zones). */
    fun Deal(restrictions: List<RestrictionModel>): TypedBase = Restriction(restrictions)

    /** A labelled value: [titleRes] a format string, [value] its argument. */
    fun Key(titleRes: Int, value: String): TypedBase = GeneralItem(titleRes, value)

    /** One ticket's price. */
    fun DealDiscount(price: MoneyModel): TypedBase = TicketCost(price)

    fun PriceBreakdownItem(item: PriceBreakdownItemModel): TypedBase = checkout.PriceBreakdownItem(item)

    fun MultiplePurchase(quantity: Int, maximum: Int): TypedBase = QuantityPicker(quantity, maximum)

    /** The basket's total. */
    fun Price(priceBreakdown: PriceBreakdownModel): TypedBase = PriceTotalItem(priceBreakdown)

    fun DatePicker(state: DatePickerViewState): TypedBase = DatePickerItem2(state)

    /** The travel token: its name, its card number and its provider's icon. */
    fun ImageTitleGrey(title: String, description: String?, icon: Drawable?): TypedBase = Smartcard(title, description, icon)

    /** The coupon row: the applied code, [pending] while the user still has to sign in or verify. */
    fun Coupon(code: String?, pending: Boolean): TypedBase = CouponItem(code, !pending)

    /** The booking reference row. */
    fun Reference(reference: String?): TypedBase = GeneralItem(R.string.checkout_reference, reference.orEmpty())

    fun Description(text: SpannableStringBuilder): TypedBase = BlockItem(text)

    /** The terms footer: [zeroCost] for a basket with nothing to pay, [terms] the terms' address. */
    fun Footer(zeroCost: Boolean, terms: String): TypedBase = Terms(zeroCost, terms)
}
