/*
 * Tells DiffUtil how to compare payment methods. Rows match by paymentMethodId, and a matched row
 * counts as changed only when its links, name, descriptor or lastUsed differ.
 */
package app.payment.vault

import androidx.recyclerview.widget.DiffUtil
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel

class PaymentMethodDiffCallback : DiffUtil.ItemCallback<PaymentMethodModel>() {

    override fun areItemsTheSame(oldItem: PaymentMethodModel, newItem: PaymentMethodModel): Boolean {
        return oldItem.paymentMethodId == newItem.paymentMethodId
    }

    override fun areContentsTheSame(oldItem: PaymentMethodModel, newItem: PaymentMethodModel): Boolean {
        // Fields not compared here can change without the row being rebound.
        return oldItem._links == newItem._links &&
            oldItem.name == newItem.name &&
            oldItem.descriptor == newItem.descriptor &&
            oldItem.lastUsed == newItem.lastUsed
    }

    companion object {
        val DIFF_CALLBACK: PaymentMethodDiffCallback = PaymentMethodDiffCallback()
    }
}
