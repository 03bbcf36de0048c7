package app.tickets3

import androidx.work.ListenableWorker
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.models_common.products.ProductListModel
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import products.ProductsLoaded

/** The steps that turn the products fetch state and the cached product list into what screens show. */
object ProductListMapper {
    /** Pairs the fetch state (ZenbeVoProductsManager.productsSubject) with the cached list (an Optional). */
    @JvmField
    val combineWithCache = BiFunction<Any, Any, Pair<Any, Optional<ProductListModel>>> { state, cached ->
        state to (cached as Optional<ProductListModel>)
    }

    /**
     * The state to show: once a fetched list was stored, the cached list as success; while a fetch
     * is pending, or before the first one, the cached list as loading; after a failure, the cached
     * list with the error.
     */
    @JvmField
    val toProductList = Function<Pair<Any, Optional<ProductListModel>>, ValueHolder<ProductListModel>> { (state, cached) ->
        val cachedList = cached.orElse(null)
        when (state) {
            // The fetched list was stored before this state was published, so the cache holds it.
            ProductsLoaded -> if (cachedList != null) Success(cachedList) else LoadingState(null)
            is Failure<*> -> Failure(cachedList, state.error)
            else -> LoadingState(cachedList)
        }
    }

    /** A background refresh that fetched the list succeeds. */
    @JvmField
    val toProductListWithDefault = Function<Any, ListenableWorker.Result> { ListenableWorker.Result.success() }
}
