package stripe

import android.content.Context

/** Starts Stripe's add-card screen for a payment session. */
interface StripeCardLauncher {
    val context: Context
}
