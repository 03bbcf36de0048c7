package app.actions

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.vault.methods.PaymentMethodsAdapter

/**
 * Item clicks of a popup menu. Kind 12 is a payment method row's menu (menu_payment_method): "Make
 * default" goes to the vault adapter's selection requests, "Remove" to its removal requests. Other
 * kinds are not known and throw.
 */
class MethodMenuListener(val owner: Any, val kind: Int, val payload: Any) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        12 -> {
            val adapter = owner as PaymentMethodsAdapter
            val method = payload as PaymentMethodModel
            when (item.itemId) {
                R.id.payment_method_make_default -> {
                    adapter.selectRequests.onNext(method)
                    true
                }
                R.id.payment_method_remove -> {
                    adapter.removeRequests.onNext(method)
                    true
                }
                else -> false
            }
        }
        else -> throw IllegalStateException("kind $kind")
    }
}
