/*
 * Decides off the main thread whether a row's method is the default, then shows or hides its check
 * mark. A stored default id takes precedence. Only when none is stored does a last-used method
 * become the default and get saved.
 */
package travel.ticketless.app.activities.vault.methods

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.payment.vault.PaymentMethodViewHolder
import util.getString
import app.util2.putString

suspend fun PaymentMethodViewHolder.updateDefaultCheck() {
    val default = withContext(Dispatchers.IO) {
        val defaultId = adapter.userStore.getString("KEY_DEFAULT_PAYMENT_METHOD_ID")
        
        if (defaultId != null) defaultId == method.paymentMethodId
        else {
            // No stored default yet: a flagged method is stored as the default
            if (method.lastUsed) {
                adapter.userStore.putString("KEY_DEFAULT_PAYMENT_METHOD_ID", method.paymentMethodId)
                true
            } else false
        }
    }
    
    // This runs back on the caller's context after withContext returns.
    binding.paymentMethodCheck.visibility = if (default) View.VISIBLE else View.GONE
}
