/*
 * Registers singletons, and IapService gets the BillingConnector, or null if Koin cannot resolve
 * it.
 */
package co.zenbevo.android.lib.iap

import billing.BillingConnector
import org.koin.dsl.module
import store.IapService

val iapModule = module {
    single { BillingConnector(get()) }
    single {
        IapService(getOrNull<BillingConnector>())
    }
}
