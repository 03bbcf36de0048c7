/*
 * Exposes payment settings read from remote config through RemoteConfigDelegate properties, each
 * tied to one parameter key. Three of the values are nullable strings and one is a Boolean Google
 * Pay flag. useTestEnvironment reads that flag through the delegate again on every access.
 */
package app.payment

import app.remoteconfig.RemoteConfigSource
import alerts3.RemoteConfigDelegate
import app.remoteconfig.sources.ConfigSources
import co.zenbevo.android.lib.remote_config.impl.RemoteConfigParameter

class PaymentRemoteConfig(sources: ConfigSources) : RemoteConfigSource(sources) {
    val stripeApiKey: String? by RemoteConfigDelegate(this, RemoteConfigParameter("stripe_key", null, 6, 5))
    val stripeGooglePayTestEnvironment: Boolean by RemoteConfigDelegate(this, RemoteConfigParameter("stripe_google_pay_test_environment", null, 6, 0))

    /** Whether Stripe's Google Pay runs against Google Pay's test environment. */
    val useTestEnvironment: Boolean
        get() = stripeGooglePayTestEnvironment
    val defaultCountryCode: String? by RemoteConfigDelegate(this, RemoteConfigParameter("payment_default_country_code", null, 6, 5))
    val fullPayeeName: String? by RemoteConfigDelegate(this, RemoteConfigParameter("full_payee_name", null, 6, 5))
}
