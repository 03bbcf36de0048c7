/*
 * Builds a context-backed config source and gives its sources to PaymentRemoteConfig.
 */
package app.payment

import android.content.Context
import app.remoteconfig.RemoteConfigSource

class PaymentSdkHolder(context: Context) : RemoteConfigSource(null, context) {
    val paymentConfig = PaymentRemoteConfig(sources)
}
