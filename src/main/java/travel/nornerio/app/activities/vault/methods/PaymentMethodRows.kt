package travel.nornerio.app.activities.vault.methods

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import app.payment.vault.PaymentMethodViewHolder
import app.ui.binding.MultiRowBinding
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel

// A saved payment method's row (PaymentMethodViewHolder binds logoImage, paymentIcon, option and
// numberText into a MultiRowBinding), under the names the vault's adapter uses.

val MultiRowBinding.paymentMethodLogo: ImageView get() = fourth as ImageView

val MultiRowBinding.paymentMethodName: TextView get() = second as TextView

val MultiRowBinding.paymentMethodMenu: ImageButton get() = label as ImageButton

/** The method the row shows. */
var PaymentMethodViewHolder.paymentMethod: PaymentMethodModel?
    get() = selectedMethod
    set(value) {
        selectedMethod = value
    }

/** The saved card's number as the backend describes it (its descriptor, e.g. the last four digits). */
val PaymentMethodModel.cardNumber: String? get() = descriptor

val PaymentMethodModel.links: List<LinkModel> get() = _links
