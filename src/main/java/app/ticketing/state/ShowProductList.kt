/*
 * Navigation directions for the product-list action, carrying agency id, coupon code and smartcard
 * id. Each read of arguments builds a fresh Bundle, so changing one returned Bundle does not
 * affect later reads.
 */
package app.ticketing.state

import androidx.navigation.NavDirections

import android.os.Bundle
import travel.nornerio.app.R

data class ShowProductList(val agencyId: String?, val couponCode: String?, val smartcardId: String?) : NavDirections {
    override val actionId: Int get() {
        return R.id.show_productList
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("agencyId", this.agencyId)
        result.putString("couponCode", this.couponCode)
        result.putString("smartcardId", this.smartcardId)
        return result
    }
}
