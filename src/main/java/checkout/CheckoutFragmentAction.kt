/*
 * Zero-argument action bound to a CheckoutFragment: kinds 0 and 2 dismiss the error dialog through
 * the fragment's dialog manager, while kind 1 and any other kind apply the coupon.
 */
package checkout

import app.util3.dismissErrorDialog
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import travel.nornerio.app.activities.purchase.checkout.CheckoutFragment

class CheckoutFragmentAction(val fragment: CheckoutFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> getDialogManager(fragment).dismissErrorDialog()
            2 -> getDialogManager(fragment).dismissErrorDialog()
            1 -> fragment.applyCoupon()
            else -> fragment.applyCoupon()
        }
    }
}
