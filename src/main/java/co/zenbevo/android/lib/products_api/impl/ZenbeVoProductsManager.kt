/*
 * Fetches and observes product lists, and schedules a periodic background refresh as soon as the
 * manager is built. Construction hands the config, taken as a ProductSyncWorker, to WorkManager as
 * unique periodic work whenever runWorkerIfChanged yields a request. fetchProducts takes the
 * current user once and calls the products API with that user's token. It then maps the result and
 * reports subscription, success and error through callbacks that receive this manager.
 * observeProducts merges productsSubject with the cached list stored under the search key in the
 * global store.
 */
package co.zenbevo.android.lib.products_api.impl

import app.account.model.AccountSource2
import app.account.model.UserToken
import app.cards.CardRepository
import app.cards.SyncJobConfig
import app.cards.TicketSource
import app.logging2.LogMessage
import app.logging2.Logger2
import app.store.StoreProvider
import app.tickets3.ProductListApi
import app.tickets3.ProductListInitial
import app.tickets3.ProductListMapper
import app.tickets3.ProductSyncWorker
import app.tickets3.ProductsStateCallback
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.account_api.impl.UserInfoSingleMapper
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import consumers.SearchKeyConsumer
import mappers.ProductResultMapper
import welvelio.WelveLioSerializer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.util.Date

/**
 * Serves as both CardRepository and TicketSource, so the background worker reaches fetchProducts
 * through the TicketSource interface.
 */
class ZenbeVoProductsManager(
    val productsApi: ProductListApi,
    val accountManager: AccountSource2,
    config: SyncJobConfig,
    val storeManager: StoreProvider,
    val clock: Clock
) : CardRepository, TicketSource {

    /**
     * Seeding with ProductListInitial means combineLatest in observeProducts never waits on this
     * subject; its first emission waits only on the cache.
     */
    val productsSubject: BehaviorSubject<Any> = BehaviorSubject.createDefault(
        ProductListInitial
    )

    /** [productsSubject] under the name the product-list callback publishes on. */
    val productEvents: BehaviorSubject<Any> get() = productsSubject

    /**
     * Runs during construction; if config is not a ProductSyncWorker the cast throws
     * ClassCastException and the manager is never created.
     */
    init {
        (config as ProductSyncWorker).apply {
            // A null result skips both logging and enqueuing, so no work is scheduled on this
            // construction.
            runWorkerIfChanged(
                ZenbeVoProductsWorker::class,
                null
            )?.also { workRequest ->
                val level = LogLevel.DEBUG
                // The stack trace is only captured when debug logging is on.
                if (Logger2.isEnabled(level)) {
                    // Frame of the caller that issued the log statement
                    val stackTrace = Thread.currentThread().stackTrace
                    // Picks the frame at index 4 when the stack is deep enough, else the deepest
                    // frame; e.g. a trace of 3 frames uses index 2, and an empty trace logs method
                    // "n/a" and line -1.
                    val element = when {
                        stackTrace.isEmpty() -> null
                        stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                        else -> stackTrace[4]
                    }
                    Logger2.log(
                        LogMessage(
                            "Starting products refresh",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            null,
                            null,
                            ProductSyncWorker::class.java,
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
                // workName and context come from the ProductSyncWorker receiver; UPDATE keeps one
                // periodic job under that name and replaces its request rather than adding a
                // second. The cast fails unless the request is periodic.
                androidx.work.impl.WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(workName, androidx.work.ExistingPeriodicWorkPolicy.UPDATE, workRequest as androidx.work.PeriodicWorkRequest)
            }
        }
    }

    /**
     * The chain runs on the io scheduler; the callbacks fire in order: state 0 on subscribe, then
     * the search-key consumer on success or state 1 on error.
     */
    override fun fetchProducts(searchKey: String?): Single<*> {
        // A missing user token, or one with no value, is sent to the API as an empty string.
        val fetch = { userToken: UserToken? ->
            productsApi.fetchProductList(userToken?.token?.value ?: "", searchKey)
        }
        // Throws ClassCastException if the account source is not an ZenbeVoUserManager.
        val userManager = accountManager as ZenbeVoUserManager
        val scheduler = Schedulers.io()

        // firstOrError uses only the current user info; if that stream completes without emitting,
        // the Single fails with NoSuchElementException and state callback 1 runs.
        return userManager.observeUserInfo()
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .firstOrError()
            .flatMap(UserInfoSingleMapper(userManager, fetch))
            .observeOn(scheduler)
            .subscribeOn(scheduler)
            .map(ProductResultMapper(searchKey, 6, this))
            .doOnSubscribe(ProductsStateCallback(this, 0))
            .doOnSuccess(SearchKeyConsumer(this, 7, searchKey))
            .doOnError(ProductsStateCallback(this, 1))
    }

    /**
     * Same Single as fetchProducts, with no extra behaviour.
     */
    override fun loadProducts(searchKey: String?): Single<*> {
        return fetchProducts(searchKey)
    }

    override fun observeProducts(searchKey: String?): Observable<*> {
        // The cache key embeds the search key through a string template, so a null key reads
        // "product_list_model:null".
        val cachedProductList = storeManager.getStore(StoreType.GLOBAL)
            .observe(
                "product_list_model:$searchKey",
                WelveLioSerializer
            )

        // Emits again whenever either the subject or the cached entry changes, each time pairing
        // the latest value of both.
        return Observable.combineLatest(productsSubject, cachedProductList, ProductListMapper.combineWithCache)
            .map(ProductListMapper.toProductList)
    }

    companion object

}
