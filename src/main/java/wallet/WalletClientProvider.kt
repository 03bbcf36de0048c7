package wallet

import android.content.Context
import app.payment.config.PaymentConfigProvider

/** Builds Google Pay clients from [context], in the environment [config] selects (DispatchAction kind 25). */
class WalletClientProvider(val context: Context, val config: PaymentConfigProvider)
