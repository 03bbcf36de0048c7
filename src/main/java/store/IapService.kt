package store

import android.app.Activity
import app.resource.Failure
import app.resource.Success
import app.resource.ValueHolder
import billing.BillingConnector
import co.zenbevo.android.lib.iap.model.IAPPurchase
import co.zenbevo.android.lib.iap.model.IAPPurchaseState
import co.zenbevo.android.lib.iap.model.error.IAPException
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The in-app purchase service of the IAP module, over Play Billing ([connector]): the user's
 * purchases of one-time products (read again on [refresh] and when a purchase flow ends), a purchase
 * flow for a product, and the acknowledgement that a purchase was delivered. Without a connector,
 * or while Play Billing can't be reached, the purchases are a Failure and nothing is bought.
 */
class IapService(private val connector: BillingConnector?) {

    private val refreshes = BehaviorSubject.createDefault(Unit)

    /** The purchased products: a Success with them, or a Failure carrying an empty list and the error. */
    fun observePurchases(): Observable<ValueHolder<List<IAPPurchase>>> =
        Observable.merge(refreshes, connector?.purchaseUpdates?.map { } ?: Observable.never())
            .switchMapSingle { purchases() }

    /** Reads the purchases again (restoring purchases). */
    fun refresh() = refreshes.onNext(Unit)

    private fun purchases(): Single<ValueHolder<List<IAPPurchase>>> = billing { client, done ->
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(ProductType.INAPP).build()) { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK) done(purchases) else done(null)
        }
    }.map<ValueHolder<List<IAPPurchase>>> { purchases ->
        Success(purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .flatMap { purchase -> purchase.products.map { IAPPurchase(it, IAPPurchaseState.Purchased, purchase.purchaseToken) } })
    }.onErrorReturn { Failure(emptyList(), it) }

    private fun product(productId: String): Single<ProductDetails> = billing { client, done ->
        val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(ProductType.INAPP).build()
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { result, details ->
            done(details.firstOrNull { it.productId == productId }?.takeIf { result.responseCode == BillingResponseCode.OK })
        }
    }

    /**
     * Runs Play's purchase flow for [productId] from [activity]: completes when it ends bought (the
     * purchases are then read again), fails with IAPException when the product is unknown or the flow
     * ends otherwise (cancelled, not bought).
     */
    fun purchase(activity: Activity, productId: String): Completable = product(productId)
        .observeOn(AndroidSchedulers.mainThread())
        .flatMapCompletable { details ->
            val flow = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .build()
            connector!!.purchaseUpdates.firstOrError()
                .doOnSubscribe { if (connector.client.launchBillingFlow(activity, flow).responseCode != BillingResponseCode.OK) throw IAPException() }
                .flatMapCompletable { (result, purchases) ->
                    if (result.responseCode == BillingResponseCode.OK && purchases.any { productId in it.products }) Completable.complete()
                    else Completable.error(IAPException())
                }
        }

    /** Tells Play that [purchase] was delivered (else Play refunds it); the purchase once done. */
    fun acknowledge(purchase: IAPPurchase): Single<IAPPurchase> = billing { client, done ->
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.token).build()) { result ->
            done(purchase.takeIf { result.responseCode == BillingResponseCode.OK })
        }
    }

    /** One call of the connected client, which hands its answer to the callback (null: failed, IAPException). */
    private fun <T : Any> billing(call: (com.android.billingclient.api.BillingClient, (T?) -> Unit) -> Unit): Single<T> =
        (connector?.connect() ?: Completable.error(IAPException())).andThen(Single.create { emitter ->
            call(connector!!.client) { answer -> if (answer != null) emitter.onSuccess(answer) else emitter.tryOnError(IAPException()) }
        })
}
