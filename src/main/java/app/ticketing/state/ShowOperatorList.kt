package app.ticketing.state

import androidx.navigation.NavDirections

import android.os.Bundle

/**
 * Bundle keys must match the destination's argument names; a null code or id is stored as a null
 * string.
 */
data class ShowOperatorList(val couponCode: String?, val smartcardId: String?) : NavDirections {
    override fun getActionId(): Int {
        return R.id.show_operatorList
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("couponCode", this.couponCode)
        result.putString("smartcardId", this.smartcardId)
        return result
    }
}
