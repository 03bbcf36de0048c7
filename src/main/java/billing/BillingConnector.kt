package billing

import android.content.Context
import co.zenbevo.android.lib.iap.model.error.IAPException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The IAP module's connection to Play Billing: one BillingClient, connected on first use (and again
 * after Play drops it), and the end of each purchase flow as Play reports it.
 */
class BillingConnector(context: Context) : PurchasesUpdatedListener {

    /** Each purchase flow's end: its result and the purchases it made (none unless it ended bought). */
    val purchaseUpdates: PublishSubject<Pair<BillingResult, List<Purchase>>> = PublishSubject.create()

    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        purchaseUpdates.onNext(result to purchases.orEmpty())
    }

    /** Completes once the client is connected; fails with IAPException when Play Billing can't be reached. */
    fun connect(): Completable = Completable.create { emitter ->
        if (client.isReady) {
            emitter.onComplete()
        } else {
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) emitter.onComplete() else emitter.tryOnError(IAPException())
                }

                override fun onBillingServiceDisconnected() {
                    emitter.tryOnError(IAPException())
                }
            })
        }
    }
}
