package extensions

import android.content.Intent

/** The Stripe client secret that the payment screens are started with, or null when absent. */
val Intent.clientSecret: String?
    get() = getStringExtra("STRIPE_CLIENT_SECRET")
