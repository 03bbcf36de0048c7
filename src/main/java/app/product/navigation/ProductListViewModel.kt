package app.product.navigation

import app.dispatch3.DispatchAction
import app.config.EnvironmentConfig
import app.callables.ProductsCallable
import app.agencies2.CallbackHandler
import co.zenbevo.android.lib.persistence.store.StoreManager
import app.providers.ProductsProvider
import app.ui.binding.ScreenBinding
import co.zenbevo.android.lib.models_common.products.ProductModel
import app.util2.OptionalUtil
import analytics.AnalyticsTracker
import components.ComponentHolder
import ticketing.TicketingSession
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import java.util.concurrent.Callable
import app.collections.readonly.CollectionUtils

class ProductListViewModel(
    val stateBinding: ComponentHolder,
    val storeManager: StoreManager,
    val settings: AnalyticsTracker,
    val savedState: TicketingSession,
    productsProvider: ProductsProvider,
) : ViewModelBase() {
    val state = MutableLiveData<Base>()

    val agencySubject = BehaviorSubject.create<Optional<String>>()
    val optionsSubject = BehaviorSubject.create<Optional<String>>()
    val refreshSubject = BehaviorSubject.createDefault(Unit)
    val filtersSubject =
        BehaviorSubject.createDefault<List<TicketProductFilter>>(emptyList())
    val productsSubject = BehaviorSubject.create<List<*>>()

    /** The ids of the products whose description is expanded. */
    val expandedProductIds = BehaviorSubject.createDefault(emptySet<String>())

    val disposables: CompositeDisposable = CompositeDisposable()

    /** Name of the specified agency, or its id when it has none. */
    var agencyName: String? = null

    init {
        disposables.add(
            SingleFromCallable(ProductsCallable(8, this) as Callable<Any>)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribeBy(
                    onSuccess = ProductsResultLambda(this, 0),
                )
        )

        // Listen for changes to all data which directly affects the displayed result
        disposables.add(
            Observable.combineLatest(
                agencySubject.distinctUntilChanged(),
                optionsSubject.distinctUntilChanged(),
                refreshSubject,
                ProductsResultMapper.COMBINER
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .switchMap(ProductsLoader(this, productsProvider))
                .subscribeBy(
                    onNext = ProductsResultLambda(this, 1)
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * The operator chosen on a tab of the operator list (an AgencyModel): its products are loaded,
     * and the operator list moves on to them ([operatorSelected]).
     */
    fun onOperatorSelected(operator: Any) {
        setAgency(operator as AgencyModel)
        operatorSelected.postValue(operator)
    }

    /** An operator chosen on a tab of the operator list, for the operator list to open its products. */
    val operatorSelected = co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent<AgencyModel>()

    /** Sets the agency to retrieve ticket products for */
    fun setAgency(model: AgencyModel) {
        agencySubject.onNext(Optional.of(model.agencyId))
        agencyName = model.displayName ?: model.agencyId
    }

    /** Expands the description of [product], or collapses it when it is expanded. */
    fun toggleExpanded(product: ProductModel) {
        val expanded = expandedProductIds.value.orEmpty()
        expandedProductIds.onNext(if (product.productId in expanded) expanded - product.productId else expanded + product.productId)
    }

    /** Checks [filter], or unchecks it when it is checked: the list shows the products with a checked filter's tag. */
    fun onFilterSelected(filter: TicketProductFilter) {
        val filters = filtersSubject.value.orEmpty()
        filtersSubject.onNext(
            if (filters.any { it.name == filter.name }) filters.map { if (it.name == filter.name) it.copy(isChecked = !it.isChecked) else it }
            else filters + filter.copy(isChecked = true)
        )
    }

    /** Loads the products again (the error view's retry button); [state] is the state it was tapped in, empty before any. */
    fun retry(state: Optional<Base>) {
        refreshSubject.onNext(Unit)
    }

    companion object
}
