package travel.ticketless.app.activities.vault.methods

import android.widget.ImageView
import app.payment.vault.PaymentMethodViewHolder
import app.ui.binding.MultiRowBinding
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import travel.nornerio.app.activities.vault.methods.paymentMethod

// A saved payment method's row (travel.nornerio.app.activities.vault.methods.PaymentMethodRows), under
// the names its default-mark update (updateDefaultCheck) uses.

/** The method a bound row shows. */
val PaymentMethodViewHolder.method: PaymentMethodModel get() = paymentMethod!!

/** The row's mark of the default method (guess: its payment icon, beside the logo). */
val MultiRowBinding.paymentMethodCheck: ImageView get() = third as ImageView
