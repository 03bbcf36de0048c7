/*
 * Tells DiffUtil that two rows are the same payment definition when their ids match.
 */
package app.payment.list

import androidx.recyclerview.widget.DiffUtil
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel

object PaymentDefinitionDiffCallback : DiffUtil.ItemCallback<PaymentDefinitionModel>() {

    override fun areContentsTheSame(oldItem: PaymentDefinitionModel, newItem: PaymentDefinitionModel): Boolean {
        // A matching row is rebound only when its links list or its name differ.
        return oldItem.links == newItem.links && oldItem.name == newItem.name
    }

    override fun areItemsTheSame(oldItem: PaymentDefinitionModel, newItem: PaymentDefinitionModel): Boolean {
        return oldItem.id == newItem.id
    }
}
