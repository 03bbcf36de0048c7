package co.zenbevo.android.lib.iap

import androidx.lifecycle.C_2
import billing.BillingConnector
import org.koin.dsl.module
import store.IapService

val iapModule = module {
    single {
        // Runs when the single is created; passes null if no connector is registered.
        C_2.H(getOrNull<BillingConnector>())
        IapService()
    }
}
