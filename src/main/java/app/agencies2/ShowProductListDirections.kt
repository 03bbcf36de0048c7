/*
 * Navigation action to the product list, passing agency id, coupon code and smartcard id as
 * nullable strings.
 */
package app.agencies2

import android.os.Bundle
import androidx.navigation.NavDirections
import travel.nornerio.app.R

data class ShowProductListDirections(
    private val agencyId: String?,
    private val couponCode: String?,
    private val smartcardId: String?
) : NavDirections {
    override val actionId: Int get() = R.id.show_product_list

    /**
     * A new Bundle is built on each read, so changes to one don't carry over.
     */
    override val arguments: Bundle get() = Bundle().apply {
        putString("agencyId", agencyId)
        putString("couponCode", couponCode)
        putString("smartcardId", smartcardId)
    }

    override fun toString() =
        "ShowProductList(agencyId=$agencyId, couponCode=$couponCode, smartcardId=$smartcardId)"
}
