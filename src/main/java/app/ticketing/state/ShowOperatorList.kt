/*
 * Navigation directions for the operator-list action. Both values go into the Bundle as strings,
 * even when null, under keys the destination must read by the same names.
 */
package app.ticketing.state

import androidx.navigation.NavDirections

import android.os.Bundle
import travel.nornerio.app.R

data class ShowOperatorList(val couponCode: String?, val smartcardId: String?) : NavDirections {
    override val actionId: Int get() {
        return R.id.show_operatorList
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("couponCode", this.couponCode)
        result.putString("smartcardId", this.smartcardId)
        return result
    }
}
