package app.callbacks.factories

import android.content.Context
import app.config3.ProviderHolder
import app.payment.config.PaymentConfigProvider

/**
 * The remote config that one feature module of AppComponentFactory reads as [config], built from
 * the application on first read: [kind] 22 is the payments' PaymentConfigProvider
 * (PurchaseModuleDefinitions.service), any other the vehicle display's URL config
 * (dvdZenbeVoModule), which ProviderHolder holds.
 */
class ApplicationFactory(val kind: Int, val context: Context) {
    val config: Any by lazy {
        when (kind) {
            22 -> PaymentConfigProvider(context)
            else -> ProviderHolder(kind, context).delegate
        }
    }
}
