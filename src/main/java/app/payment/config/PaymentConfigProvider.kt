package app.payment.config

import android.content.Context
import app.remoteconfig.RemoteConfigSource

class PaymentConfigProvider(context: Context) : RemoteConfigSource(null, context) {
    /**
     * Built from this provider's inherited sources, so both share them.
     */
    val remoteConfig = PaymentRemoteConfig(sources)
}
