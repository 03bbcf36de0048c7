/*
 * A full-width, wrap-content row that inflates the payment method layout into itself. It exposes
 * the label text as a read-write property and the icon view as a read-only one.
 */
package payment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import databinding.PaymentMethodBinding

class PaymentMethodView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * Inflating with this view as the parent attaches the layout's views as children of this
     * frame.
     */
    val binding = PaymentMethodBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    var paymentMethodText: CharSequence?
        get() = binding.textPaymentMethod.text
        set(value) {
            binding.textPaymentMethod.text = value
        }

    val paymentMethodIconView: ImageView
        get() = binding.imagePaymentMethod
}
