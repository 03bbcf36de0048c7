/*
 * Builds the binding for one payment definition row by looking up its logo and name views, then
 * turns taps on the row into the current model. The adapter's onBindViewHolder sets
 * paymentDefinition, and the tap mapping reads it only at the moment of the tap.
 */
package app.payment.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintInfoBinding
import com.jakewharton.rxbinding4.view.clicks
import app.util3.ViewFinder
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel

class PaymentDefinitionViewHolder(
        val adapter: PaymentDefinitionAdapter,
        view: View
) : RecyclerView.ViewHolder(view) {
    val binding: ConstraintInfoBinding
    var paymentDefinition: PaymentDefinitionModel? = null

    init {
        // Looks up the logo and name views; a missing one fails with its resource name
        var id = 2131362853
        val logo = ViewFinder.findChildViewById(view, id) as ImageView?
        val name = if (logo != null) {
            id = 2131362854
            ViewFinder.findChildViewById(view, id) as TextView?
        } else {
            null
        }
        // When the logo is missing, id still holds the logo's id; otherwise it holds the name's,
        // so the message names the lookup that failed.
        if (logo == null || name == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = ConstraintInfoBinding(view as ConstraintLayout, logo, name, 0)
        // Each tap is pushed into the adapter's shared subject, so one subscriber on
        // adapter.clicks sees taps from every row.
        itemView.clicks().map {
            // This relies on the holder having been bound before it receives a tap.
            paymentDefinition!!
        }.subscribe(adapter.clicks);
    }
}
