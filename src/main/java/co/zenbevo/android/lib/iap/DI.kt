package co.zenbevo.android.lib.iap

import billing.BillingConnector
import org.koin.dsl.module
import store.IapService

val iapModule = module {
    single {
        // Runs when the single is created; no connector is registered in this build (the cast
        // asserts it), so the service starts without one.
        getOrNull<BillingConnector>() as Nothing?
        IapService()
    }
}
