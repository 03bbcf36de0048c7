/*
 * Holds one payment method row. It finds the row's four child views, wraps them with the
 * ConstraintLayout root in a MultiRowBinding, and sends each click on the item view through
 * DispatchTask(3, this) to the adapter's removeRequests observer. It also calls postBounds on the
 * option button with the alt_card_padding dimension on all four sides.
 */
package app.payment.vault

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.DispatchTask
import app.ui.binding.MultiRowBinding
import app.util2.ViewClicks
import app.util2.postBounds
import app.util3.ViewFinder
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.vault.methods.PaymentMethodsAdapter2

class PaymentMethodViewHolder(val adapter: PaymentMethodsAdapter2, view: View) : RecyclerView.ViewHolder(view) {

    val binding: MultiRowBinding
    /**
     * Starts null, and nothing in this class assigns it.
     */
    var selectedMethod: PaymentMethodModel? = null

    init {
        val logoImage = ViewFinder.findChildViewById(view, R.id.logoImage) as ImageView?
        val paymentIcon = ViewFinder.findChildViewById(view, R.id.paymentIcon) as ImageView?
        val option = ViewFinder.findChildViewById(view, R.id.option) as ImageButton?
        val numberText = ViewFinder.findChildViewById(view, R.id.numberText) as TextView?

        if (logoImage == null || paymentIcon == null || option == null || numberText == null) {
            // Names only the first missing view in lookup order. For example, if both option and
            // numberText are absent, the message names option.
            val missingId = when {
                logoImage == null -> R.id.logoImage
                paymentIcon == null -> R.id.paymentIcon
                option == null -> R.id.option
                else -> R.id.numberText
            }
            throw NullPointerException("Missing required view with ID: ${view.getResources().getResourceName(missingId)}")
        }

        // The row's root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
        this.binding = MultiRowBinding(
            (view as ConstraintLayout), logoImage, paymentIcon, option, numberText, 2
        )

        // Subscribed once, when the holder is created rather than on each bind. The returned
        // subscription is not kept, and the unchecked cast lets whatever DispatchTask emits reach
        // removeRequests.
        ViewClicks.of(this.itemView).map(DispatchTask(3, this)).subscribe(adapter.removeRequests as io.reactivex.rxjava3.core.Observer<Any>)

        // A whole pixel size, used as the same value for all four sides.
        val dim = option.context.resources.getDimensionPixelSize(R.dimen.alt_card_padding)
        postBounds(option, dim, dim, dim, dim)
    }
}
