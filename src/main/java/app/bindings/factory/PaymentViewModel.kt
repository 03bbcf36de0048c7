/*
 * Loads the current account's payment methods and payment definitions, and runs purchases, each as
 * an RxJava chain that subscribes and observes on the io scheduler. Every chain first posts a
 * LoadingState, then hands its outcome to a PaymentResultHandler whose kind routes it as Failure
 * or Success to the matching LiveData. Both loads start from init; purchase runs later for one
 * definition. All subscriptions share one CompositeDisposable, which onCleared clears.
 */
package app.bindings.factory

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.dispatch3.DispatchAction
import app.resource.LoadingState
import app.work.MappingFunction
import app.work.PaymentMethodRepo
import app.work.TokenMapper
import auth.result.ImageLoader
import callbacks.RepoMapper
import co.zenbevo.android.lib.account_api.impl.AccountSessionManager
import co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent
import co.zenbevo.android.lib.purchase_api.payment.impl.PurchaseRequestMapper
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import flow.RepoFunction
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import io.reactivex.rxjava3.internal.operators.maybe.MaybeToSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxjava3.schedulers.Schedulers
import mapping.ResultMapper
import rx.EmptyMaybeSupplier
import rx.ToMaybeFunction
import store.StoreProvider
import app.util2.OptionalUtil

class PaymentViewModel(
    source: ImageLoader,
    purchaser: StoreProvider
) : BaseViewModel() {

    /**
     * Every method casts this to PaymentMethodRepo, so any other ImageLoader makes those casts
     * throw ClassCastException.
     */
    val source: ImageLoader = source
    val purchaser: StoreProvider = purchaser
    val disposables: CompositeDisposable = CompositeDisposable()
    val methodsState = MutableLiveData<Any?>()

    val definitionsState = MutableLiveData<Any?>()

    val purchaseState = SingleLiveEvent<Any?>()

    /** The payment methods' load state ([methodsState]), as the method-removal lambda reads it. */
    val paymentMethods: MutableLiveData<Any?> get() = methodsState

    /** The store manager whose user store keeps the default payment method ([purchaser]). */
    val storeItem: StoreProvider get() = purchaser
    /**
     * Only PaymentResultHandler kind 0 posts here, and only as a Failure.
     */
    val loadState = SingleLiveEvent<Any?>()
    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the fields it posts to, or it would find them null.
     */
    init {
        loadPaymentMethods()
        definitionsState.postValue(LoadingState(null))
        val paymentSource = source as PaymentMethodRepo
        val accountRequest = (paymentSource.accountManager as AccountSessionManager)
            .withAccount(MappingFunction(paymentSource, 0))
        // The emitted value must be a PaymentDefinitionListModel, since handler kind 4 casts to it
        // and posts its items.
        val definitions: Single<Any> = SingleFlatMap<Any?, Any>(accountRequest, RepoFunction(9, paymentSource))

        // The handlers use postValue because results arrive on an io thread, where setValue would
        // throw.
        disposables.add(
            definitions
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = PaymentResultHandler(this, 3),
                    onSuccess = PaymentResultHandler(this, 4)
                )
        )
    }

    override fun onCleared() {
        // Clears before super so no chain posts after the view model ends; clear, unlike dispose,
        // keeps the container usable.
        this.disposables.clear()
        super.onCleared()
    }



    fun purchase(
        paymentMethod: PaymentDefinitionModel,
        data: Intent?
    ) {
        purchaseState.postValue(LoadingState(null))
        val source = source as PaymentMethodRepo

        // Empty when no handler exists for the definition, which makes the single below fail.
        val handler = OptionalUtil.toOptional(source.findHandler(paymentMethod))
            .map(ToMaybeFunction())
            .orElseGet(EmptyMaybeSupplier()) as Maybe<Any?>
        val mapped = MaybeMap<Any?, Any?>(handler, TokenMapper.INSTANCE)
        // With a null default, MaybeToSingle signals NoSuchElementException on an empty Maybe,
        // which reaches purchaseState as a Failure through kind 1.
        val single = MaybeToSingle<Any?>(mapped, null)
        val request = SingleFlatMap<Any?, Any?>(single, PurchaseRequestMapper(paymentMethod, data, source) as Function<Any, SingleSource<Any>>)
        // A value from ResultMapper must be an Intent, because kind 2 casts to it, and it becomes
        // a Success. Completing empty runs DispatchAction(8, this) instead and posts nothing to
        // purchaseState.
        val result: Maybe<Any> = SingleFlatMapMaybe<Any?, Any>(request, ResultMapper(source, 3, paymentMethod))

        disposables.add(
            result
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = PaymentResultHandler(this, 1),
                    onComplete = { DispatchAction(8, this).invoke() },
                    onSuccess = PaymentResultHandler(this, 2)
                )
        )
    }
    /**
     * Public, so it can run again after init; each call posts Loading, then adds a fresh
     * subscription.
     */
    fun loadPaymentMethods() {
        methodsState.postValue(LoadingState(null))
        val source = source as PaymentMethodRepo
        val accountRequest = (source.accountManager as AccountSessionManager)
            .withAccount(MappingFunction(source, 1))
        // The value must be a PaymentMethodListModel, which PaymentResultHandler's else branch
        // (kind 6) unwraps to its items.
        val methods: Single<Any> = SingleFlatMap<Any?, Any>(accountRequest, RepoMapper(12, source))

        disposables.add(
            methods
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = PaymentResultHandler(this, 5),
                    onSuccess = PaymentResultHandler(this, 6)
                )
        )
    }
}
