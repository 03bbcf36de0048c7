package app.product.navigation

import app.dispatch3.DispatchAction
import app.config.EnvironmentConfig
import app.callables.ProductsCallable
import app.agencies2.CallbackHandler
import app.collections.readonly.CollectionUtils
import app.providers.ProductsProvider
import app.ui.binding.ScreenBinding
import app.util2.OptionalUtil
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.persistence.store.StoreManager
import org.koin.core.context.GlobalContext
import co.zenbevo.android.lib.agencies_api.AgencyModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

class ProductListViewModel(
    val stateBinding: ScreenBinding,
    val analytics: CollectionUtils,
    val settings: EnvironmentConfig,
    val savedState: CallbackHandler,
    productsProvider: ProductsProvider,
) : ViewModelBase() {
    val state = MutableLiveData<Base>()

    val agencySubject = BehaviorSubject.create<Optional<String>>()
    val optionsSubject = BehaviorSubject.create<Optional<String>>()
    val refreshSubject = BehaviorSubject.createDefault(Unit)
    val filtersSubject =
        BehaviorSubject.createDefault<List<TicketProductFilter>>(emptyList())
    val productsSubject = BehaviorSubject.create<List<*>>()

    val disposables: CompositeDisposable = CompositeDisposable()

    /** The app's store manager (the root module's), where the selected filters are kept. */
    val storeManager: StoreManager by lazy { GlobalContext.get().get<StoreManager>() }

    /** Name of the specified agency, or its id when it has none. */
    var agencyName: String? = null

    init {
        disposables.add(
            SingleFromCallable(ProductsCallable(8, this))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribeBy(
                    onSuccess = ProductsResultLambda(this, 0),
                )
        )

        // Listen for changes to all data which directly affects the displayed result
        disposables.add(
            Observable.combineLatest(
                agencySubject.j(),
                optionsSubject.j(),
                refreshSubject,
                ProductsResultMapper.COMBINER
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .switchMap(DispatchAction(this, 15, productsProvider))
                .subscribeBy(
                    onNext = ProductsResultLambda(this, 1)
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /** Sets the agency to retrieve ticket products for */
    fun setAgency(model: AgencyModel) {
        agencySubject.onNext(OptionalUtil.toOptional(model.name))
        agencyName = model.agencyName ?: model.id
    }

    companion object
}
