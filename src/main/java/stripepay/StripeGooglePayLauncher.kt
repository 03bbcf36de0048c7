package stripepay

import android.content.Context
import littlepay.GooglePayConfig

/** Starts Stripe's Google Pay payment: the app context and Stripe's [settings]. */
class StripeGooglePayLauncher(val context: Context, val settings: StripeSettings)

/** Stripe's settings: its Google Pay configuration. */
class StripeSettings(val googlePay: GooglePayConfig)
