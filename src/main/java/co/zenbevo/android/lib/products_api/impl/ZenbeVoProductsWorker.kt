/*
 * Refreshes products in the background under WorkManager by calling fetchProducts with no search
 * key and mapping the product list to a work Result. Any error becomes a Result through
 * ViewAndDataDispatcher rather than failing the Single.
 */
package co.zenbevo.android.lib.products_api.impl

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.cards.TicketSource
import app.stopcalls.ViewAndDataDispatcher
import app.tickets3.ProductListMapper
import io.reactivex.rxjava3.core.Single

/** Responsible for refreshing product list in the background. */
class ZenbeVoProductsWorker(
        appContext: Context,
        workerParams: WorkerParameters,
        private val manager: TicketSource)
    : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return manager.fetchProducts(null)
                .map(ProductListMapper.toProductListWithDefault)
                .onErrorReturn(ViewAndDataDispatcher(15) as io.reactivex.rxjava3.functions.Function<Throwable, Result>)
    }

}
