package app.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import travel.nornerio.app.R

/**
 * The Google Pay mark that stands for a Google Pay payment method in the purchase bar. It keeps the
 * Google Pay API's allowedPaymentMethods JSON it was set up with; Google Pay's own button
 * (play-services-wallet's PayButton) is not served, so this view only shows the mark.
 */
class JsonRenderView(context: Context?) : AppCompatImageView(context!!) {

    /** The allowedPaymentMethods JSON array (as text) the button was set up with, or null. */
    var paymentMethodsJson: String? = null
        private set

    init {
        setImageResource(R.drawable.ic_google_pay_mark)
        contentDescription = "Google Pay"
    }

    fun setJson(json: String) {
        paymentMethodsJson = json
    }

    fun setAllowedPaymentMethods(json: String) = setJson(json)
}
