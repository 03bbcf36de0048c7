package common

import android.content.Intent
import extensions.clientSecret

/** The Stripe client secret a payment screen was started with (extra STRIPE_CLIENT_SECRET), or null. */
fun readClientSecret(intent: Intent): String? = intent.clientSecret
