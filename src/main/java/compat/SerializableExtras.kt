package compat

import android.content.Intent
import androidx.annotation.RequiresApi
import com.stripe.android.googlepaylauncher.GooglePayEnvironment

/** Typed reads of Serializable intent extras (API 33's getSerializableExtra with a class). */
@RequiresApi(33)
object SerializableExtras {
    /** The Google Pay environment that StripeGooglePayPaymentActivity is started with, or null. */
    @JvmStatic
    fun getEnvironmentExtra(intent: Intent): GooglePayEnvironment? =
        intent.getSerializableExtra("STRIPE_GOOGLE_PAY_ENVIRONMENT", GooglePayEnvironment::class.java)
}
