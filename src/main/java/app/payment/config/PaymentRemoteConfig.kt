/*
 * Declares payment settings as properties, each delegated to a RemoteConfigDelegate that is bound
 * to this source and to a ConfigValue naming a remote config key. Every read of a property goes
 * through its delegate's getter with that key.
 */
package app.payment.config

import alerts3.RemoteConfigDelegate
import app.mappers.ConfigValueMapper
import app.providers.ConfigSources
import app.remoteconfig.RemoteConfigSource
import co.zenbevo.android.lib.remote_config.impl.RemoteConfigParameter as ConfigValue
import app.remoteconfig.ConfigSource

/** Payment settings read from remote config. */
class PaymentRemoteConfig(sources: ConfigSources) : RemoteConfigSource(sources) {
    val defaultCountryCode: String by RemoteConfigDelegate(
        this,
        ConfigValue("payment_default_country_code", null, 6, 5)
    )
    val fullPayeeName: String by RemoteConfigDelegate(
        this,
        ConfigValue("full_payee_name", null, 6, 5)
    )

    val purchaseUrl: String by RemoteConfigDelegate(
        this,
        ConfigValue("app_endpoint", null, 6, 5)
    )

    val littlePayGooglePayTestEnvironment: Boolean by RemoteConfigDelegate(
        this,
        ConfigValue("lp_google_pay_test_environment", null, 6, 0)
    )

    /**
     * Unlike the other keys, the card networks key and the auth methods key below pass a
     * ConfigValueMapper to ConfigValue where the others pass null.
     */
    val littlePayGooglePayAllowedCardNetworks: String by RemoteConfigDelegate(
        this,
        ConfigValue("lp_google_pay_allowed_card_networks", ConfigValueMapper(27), 2, 5)
    )

    val littlePayGooglePayAllowedAuthMethods: String by RemoteConfigDelegate(
        this,
        ConfigValue("lp_google_pay_allowed_auth_methods", ConfigValueMapper(28), 2, 5)
    )

    /** The gateway merchant id of LittlePay's Google Pay card requests. guess: the key's name. */
    val merchantId: String by RemoteConfigDelegate(
        this,
        ConfigValue("lp_google_pay_gateway_merchant_id", null, 6, 5)
    )

}
