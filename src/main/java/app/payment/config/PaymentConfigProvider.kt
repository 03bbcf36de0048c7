package app.payment.config

import android.content.Context
import app.remoteconfig.RemoteConfigSource

class PaymentConfigProvider(context: Context) : RemoteConfigSource(null, context) {
    /**
     * Built from this provider's inherited sources, so both share them.
     */
    val remoteConfig = PaymentRemoteConfig(sources)

    /** The remote config that LittlePay's Google Pay requests are set up from. */
    val googlePaySetup: PaymentRemoteConfig
        get() = remoteConfig
}
