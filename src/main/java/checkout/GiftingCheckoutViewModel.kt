@file:Suppress("UNCHECKED_CAST")

package checkout

import account.AccountSource
import analytics.AnalyticsTracker
import basket.BasketRepository
import billing.PaymentMethodMapper
import combine.CheckoutCombiner
import common.currentDateTime
import common.readList
import common.temporalAmountOf
import app.util2.LiveDataConverter.toLiveData
import config.DefaultSettingsProvider
import config.Settings
import app.coupon.CouponData
import fallback.ErrorFallback
import gifting.GiftingRepository
import giftingimpl.GiftingRepositoryImpl
import giftingimpl.GiftingRequestFunction
import mapping.IntentMapper
import mapping.RecipientLookupMapper
import product.ProductRepository
import resources.ResourceProvider
import analytics.events.Renderer
import settings.SettingsProvider
import storage.DefaultStoreRepository
import store.StoreRepository
import app.navigation2.ScreenRegistry

import android.app.Application
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import co.zenbevo.android.lib.account_api.impl.AccountSourceImpl
import co.zenbevo.android.lib.persistence.store.StoreManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapMaybe
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.time.Clock
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Holds checkout state in BehaviorSubjects and republishes it through LiveData. The constructor
 * casts several dependencies to concrete types, so any other implementation throws
 * ClassCastException.
 */
class GiftingCheckoutViewModel(
    application: Application,
    val accountRepository: AccountSource,
    val productRepository: ProductRepository,
    val giftingRepository: GiftingRepository,
    val storeRepository: StoreRepository,
    val settingsProvider: SettingsProvider,
    val travelTokenRepository: ScreenRegistry,
    val analyticsTracker: AnalyticsTracker,
    val resourceProvider: Renderer,
    val basketRepository: BasketRepository,
    val clock: Clock
) : BaseViewModel(application) {

    /**
     * The gift message still to send; null until one is written (the basket quote clears it).
     */
    var pendingMessage: String? = null

    val disposables = CompositeDisposable()
    /** The giftee chosen on the gifting screen; the checkout's main screen reads it when it shows again. */
    val gifteeSubject: BehaviorSubject<gifting.GiftingData> = BehaviorSubject.create()

    /** Puts [recipient] first in the saved recipients (trimmed to the configured count): DeferredAction kind 1. */
    fun saveRecipient(recipient: String) = app.gift.DeferredAction(recipient, 1, this).run()

    /**
     * Whether [email] has an account (10 s timeout): a Success holding the address and the answer;
     * any error becomes a Failure holding the address with valid unknown (gifting.RecipientLookup).
     */
    fun checkRecipientEmail(email: String): Single<app.resource.ValueHolder<gifting.Recipient>> =
        (accountRepository as co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager).accountExists(email)
            .timeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .map<app.resource.ValueHolder<gifting.Recipient>> { app.resource.Success(gifting.Recipient(email, it as Boolean)) }
            .onErrorReturn(gifting.RecipientLookup(email))

    val errorLiveData = MutableLiveData<Any>()

    /** The events of the checkout's payment-method view (the purchase bar passes them on here). */
    val events = MutableLiveData<Any?>()
    val messageLiveData = MutableLiveData<Any>()
    val productLiveData = co.zenbevo.android.lib.lifecycle_utx.livedata.LiveEvent<Any>()
    val basketLiveData = co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent<Any>()
    val variantLiveData = co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent<Any>()
    val pickerStateLiveData = MutableLiveData<Any>()
    val recipientsLiveData = MutableLiveData<List<Any?>>()
    val savedRecipientsLiveData = MutableLiveData<Any>()
    val submitStateLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData(false)
    val navigationLiveData = co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent<Any>()

    /**
     * Has no initial value, so every combineLatest that uses it stays silent until the first form
     * state is pushed.
     */
    val formStateSubject: BehaviorSubject<CheckoutFormState> = BehaviorSubject.create()
    /**
     * Starts as PaymentMethodLoading so combiners that need a payment method can emit before any
     * fetch finishes.
     */
    val paymentMethodSubject: BehaviorSubject<Any> = BehaviorSubject.createDefault(PaymentMethodLoading)

    /** The payment method results (a method chosen in the payment vault comes in as a PaymentSuccess). */
    val paymentMethodEvents: BehaviorSubject<Any>
        get() = paymentMethodSubject

    val dateSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val couponSubject: BehaviorSubject<CouponData> = BehaviorSubject.create()
    val selectedDateSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val productSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    val variantSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /**
     * Yields weekday name, unpadded day of month and full month name, separated by single spaces,
     * in the default locale. createDatePickerItem relies on that spacing.
     */
    private val dateFormatter by lazy { DateTimeFormatter.ofPattern("EEEE d MMMM") }

    init {
        // Only form states passing FORM_LOAD_FILTER reach this. Both switch operators drop earlier
        // work when a newer form state arrives.
        val observable = ObservableSwitchMapMaybe(
            formStateSubject.filter(CheckoutFunctions.FORM_LOAD_FILTER),
            CheckoutMapper(this, 0) as Function<Any, MaybeSource<Any>>,
            false
        ).switchMap(CheckoutFlatMapper(this, 1) as Function<Any, ObservableSource<Any>>)
        disposables.add(observable.subscribeBy(onNext = CheckoutCallback(this, 13)))

        disposables.add(formStateSubject.subscribe(CheckoutConsumer(this, 2)))

        val checkoutForms = formStateSubject.filter(CheckoutFunctions.FORM_CHECKOUT_FILTER)
        // Deduplicating before mapping skips remapping when the same variant is pushed again.
        val variants = variantSubject.distinctUntilChanged()
            .map(CheckoutMapper(this, 1))
            .map(CheckoutFunctions.VARIANT_MAPPER)
        val paymentMethods = paymentMethodSubject.map(CheckoutFunctions.PAYMENT_METHOD_MAPPER).distinctUntilChanged()
        // Emits only after all six sources have produced a value, then again on any change.
        disposables.add(
            Observable.combineLatest(
                checkoutForms,
                dateSubject,
                couponSubject,
                productSubject,
                variants,
                paymentMethods,
                CheckoutFunctions.CHECKOUT_COMBINER
            ).subscribeBy(onNext = CheckoutCallback(this, 14))
        )

        val account = accountRepository as AccountSourceImpl
        // Waits for both account streams plus form, payment method and variant before the first
        // emission.
        disposables.add(
            Observable.combineLatest(
                account.userChanges(),
                account.accountChanges(),
                formStateSubject,
                paymentMethodSubject,
                productSubject,
                CheckoutFunctions.ACCOUNT_COMBINER
            ).subscribeBy(onNext = CheckoutCallback(this, 15))
        )

        disposables.add(account.userChanges().subscribeBy(onNext = CheckoutCallback(this, 0)))

        disposables.add(dateSubject.distinctUntilChanged().subscribeBy(onNext = CheckoutCallback(this, 1)))

        disposables.add(paymentMethodSubject.distinctUntilChanged().subscribeBy(onNext = CheckoutCallback(this, 2)))

        disposables.add(account.accountChanges().subscribeBy(onNext = CheckoutCallback(this, 3)))

        disposables.add(
            account.userChanges()
                .filter(CheckoutFunctions.USER_FILTER)
                .subscribeBy(onNext = CheckoutCallback(this, 4))
        )

        // switchMap drops the product lookup for an earlier date once a new date is picked, so a
        // slow earlier result cannot overwrite productSubject.
        disposables.add(selectedDateSubject.distinctUntilChanged()
            .switchMap(CheckoutFlatMapper(this, 0) as Function<Any, ObservableSource<Any>>)
            .subscribe(productSubject::onNext, productSubject::onError, productSubject::onComplete))

        // Restore saved recipients
        val savedRecipients = readList(
            (storeRepository as DefaultStoreRepository).getStore(StoreManager.StoreType.USER),
            "GIFTING_SAVED_RECIPIENTS_KEY"
        )
        // postValue works from any thread. Without a stored list the UI gets an empty list, not
        // null.
        recipientsLiveData.postValue(savedRecipients ?: emptyList())
    }

    fun handleIntent(intent: Intent?) {
        val observable = Observable.combineLatest(
            ObservableTake(formStateSubject, 1L),
            ObservableTake(paymentMethodSubject, 1L),
            ObservableTake(dateSubject, 1L),
            ObservableTake(variantSubject, 1L),
            ObservableTake(productSubject, 1L),
            CheckoutCombiner(19, this)
        )
        val mapper = IntentMapper(7, this, intent, false)
        // A newer combined emission disposes the mapping still running for the previous one.
        ObservableSwitchMapSingle(observable, mapper, false)
            .subscribeBy(onError = CheckoutCallback(this, 8), onNext = CheckoutCallback(this, 9))
            .addTo(disposables)
    }

    fun loadFromIntent(intent: Intent?) {
        val observable = Observable.combineLatest(formStateSubject, dateSubject, CheckoutFunctions.INTENT_READY_COMBINER)
        ObservableElementAtSingle(observable, 0L, null)
            .subscribeOn(Schedulers.io())
            .subscribe(IntentConsumer(this, 1, intent))
            .addTo(disposables)
    }

    /**
     * The coupon is rebuilt keeping only its details, and only if one is present. The form
     * selection is cleared the same way before the payment method is re-checked.
     */
    fun clearSelection(clearCoupon: Boolean) {
        if (clearCoupon) {
            couponSubject.value?.let {
                couponSubject.onNext(CouponData(null, it.signedIn))
            }
        }
        formStateSubject.value?.let {
            formStateSubject.onNext(it.copy(basket = null))
        }
        refreshPaymentMethod()
    }

    /**
     * A null key goes through the form-state lookup, otherwise through a lookup by key. Both wait
     * for a form state.
     */
    fun getRecipients(apiKey: String?): LiveData<Any> {
        val observable = formStateSubject
        val single: Single<Any>
        if (apiKey == null) {
            val scheduler = Schedulers.io()
            val firstFormState = ObservableElementAtSingle(observable.observeOn(scheduler).subscribeOn(scheduler), 0L, null)
            single = SingleFlatMap(firstFormState, CheckoutFlatMapper(this, 2) as Function<Any, SingleSource<Any>>)
        } else {
            val scheduler = Schedulers.io()
            val firstFormState = ObservableElementAtSingle(observable.observeOn(scheduler).subscribeOn(scheduler), 0L, null)
            single = SingleFlatMap(firstFormState, RecipientLookupMapper(this, 7, apiKey))
        }
        val mapped = single.map(CheckoutFunctions.RECIPIENT_LOOKUP_MAPPER)
        // Errors become a fallback value, so the returned LiveData never receives an error. The
        // success consumer below also runs for that fallback.
        val withFallback = SingleOnErrorReturn<Any>(mapped, ErrorFallback(13), null)
        return toLiveData(SingleDoOnSuccess(withFallback, CheckoutConsumer(this, 3)).toFlowable())
    }

    fun createDatePickerItem(date: ZonedDateTime, selected: Boolean): DatePickerItem {
        // Destructuring takes the first three space-separated tokens. "time" holds the
        // day-of-month number, and fewer than three tokens throws.
        val (day, time, month) = date.format(dateFormatter).split(" ")

        val todayMidnight = currentDateTime(clock)
            .with(LocalTime.MIN)

        val settings = (settingsProvider as DefaultSettingsProvider).settings as Settings
        // A date exactly at the cutoff still counts as eligible, because the comparison is
        // inclusive.
        val eligible = date <= todayMidnight.plus(
            temporalAmountOf(settings.laterAvailabilityCutoff.toInt())
        )

        return DatePickerItem(
            day,
            time,
            month,
            selected,
            eligible,
            date
        )
    }

    /** [createDatePickerItem] under the name the start-date mapper calls. */
    fun createDateItem(date: ZonedDateTime, selected: Boolean) = createDatePickerItem(date, selected)

    /** The purchase manager, under the name the basket quote reaches it. */
    val purchaseApi: BasketRepository
        get() = basketRepository

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Fetches only when no payment method is loaded and the user is logged in. Loading is pushed
     * first so observers can show progress.
     */
    fun refreshPaymentMethod() {
        val loaded = paymentMethodSubject.value as? PaymentMethodLoaded
        if (loaded?.paymentMethod == null && (accountRepository as AccountSourceImpl).isLoggedIn()) {
            paymentMethodSubject.onNext(PaymentMethodLoading)
            val repository = giftingRepository as GiftingRepositoryImpl
            val request = GiftingRequestFunction(repository, 1)
            val userRequest = (repository.accountSource as AccountSourceImpl).withUser(request)
            SingleFlatMap(userRequest, PaymentMethodMapper(12, repository))
                .subscribeBy(onError = CheckoutCallback(this, 11), onSuccess = CheckoutCallback(this, 12))
                .addTo(disposables)
        }
    }

    /** The coupon screen's text as last typed. */
    var couponText: String = ""

    fun onCouponChanged(text: String) {
        couponText = text
    }

    /**
     * Redeems [code] on the checkout: the coupon subject takes it (a blank code clears it), keeping
     * the signed-in flag, and the basket is quoted again with it.
     */
    fun redeemCoupon(code: String) {
        couponSubject.onNext(CouponData(code.ifBlank { null }, couponSubject.value?.signedIn ?: false))
        couponRedeemedEvent.postValue(code)
    }

    /**
     * A code went to the checkout (redeemCoupon): the coupon screen goes back to the checkout, which
     * shows the basket as priced with it, or the coupon's failure (navigationLiveData).
     */
    val couponRedeemedEvent = co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent<String>()

    // The purchase bar's email confirmation: a signed-in user whose email is not verified yet.

    /**
     * Asks the purchase bar to show its verification prompt; true once a check found the email
     * still unverified (the prompt then tells how to change the address instead of offering it).
     */
    val emailVerificationEvent = co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent<Boolean>()

    private var emailVerification: io.reactivex.rxjava3.disposables.Disposable? = null

    val userManager get() = accountRepository as AccountSourceImpl

    /** Sends the verification email and prompts the user to confirm it. */
    fun verifyEmail() {
        resendEmailVerification()
        emailVerificationEvent.postValue(false)
    }

    /**
     * The user says the email is verified: the user is read again; a verified user reaches the
     * checkout through the account streams, an unverified one is prompted again.
     */
    fun confirmEmailVerification() {
        emailVerification?.dispose()
        emailVerification = userManager.getCurrentUser()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { user -> if (!user.emailVerified) emailVerificationEvent.postValue(true) },
                onError = { errorLiveData.postValue(it) }
            )
            .addTo(disposables)
    }

    /** Another address: the user is signed out, so the purchase bar offers signing in again. */
    fun correctEmailAddress() {
        userManager.logout()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { errorLiveData.postValue(it) })
            .addTo(disposables)
    }

    /** The check the progress dialog stood for is not wanted any more. */
    fun cancelEmailVerification() {
        emailVerification?.dispose()
    }

    fun resendEmailVerification() {
        userManager.resendVerificationEmail()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { errorLiveData.postValue(it) })
            .addTo(disposables)
    }

    // The checkout screen's calls (CheckoutFragment).

    /** Quotes the basket again: the saved payment method is fetched when none is loaded yet. */
    fun refresh() = refreshPaymentMethod()

    /** Buy, as the purchase bar's: the screen-lock warning first when due, then the checkout with the chosen payment method. */
    fun onPurchaseButtonPressed() = loadFromIntent(null)

    /**
     * A price-breakdown row's event: a picked start date becomes the selected date, the date row
     * asks for the day block around its current date, and a new quantity quotes the basket again.
     */
    fun onCheckoutItemClicked(event: Any) {
        // The screen hands each row event on twice (a throttled and a debounced stream): the second
        // hand-over of the same event is dropped.
        if (event === lastItemClick) {
            lastItemClick = null
            return
        }
        lastItemClick = event
        when (event) {
            is TermsClick -> navigationLiveData.postValue(
                CheckoutNavigation.TermsAndConditions(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(event.url)))
            )
            // The coupon row's button: add (the coupon screen) or remove (asked first).
            is Coupon -> navigationLiveData.postValue(if (event.isEmpty) CheckoutNavigation.AddCoupon else CheckoutNavigation.RemoveCoupon)
            GiftRecipientClick -> navigationLiveData.postValue(CheckoutNavigation.Gifting)
            is StartDateSelected -> variantSubject.onNext(java.util.Optional.of(event.date))
            is SelectStartDate -> variantSubject.onNext(java.util.Optional.ofNullable(event.currentDate))
            is QuantityChanged -> formStateSubject.value?.let {
                formStateSubject.onNext(it.copy(quantity = event.quantity, basket = null))
            }
        }
    }

    /** The row event last handled by onCheckoutItemClicked. */
    private var lastItemClick: Any? = null

    /** The coupon removal prompt's answer: only a confirmed removal clears the code (the basket is quoted again). */
    fun removeCoupon(remove: Boolean) {
        if (remove) {
            couponSubject.value?.let { couponSubject.onNext(CouponData.withCode(it, null)) }
        }
    }

    /**
     * Applies [code] to the basket (null: the code already on the checkout, as the retry does). The
     * result holds the form with the new basket when it succeeded.
     */
    fun applyCoupon(code: String?): LiveData<CouponUpdateResult> =
        getRecipients(code).map {
            if (it is app.resource.Success<*>) CouponUpdateResult(true, formStateSubject.value)
            else CouponUpdateResult(false, null)
        }

    /** The form with the coupon's basket becomes the checkout's form. */
    fun onProductContainerUpdateSuccess(container: CheckoutFormState) = formStateSubject.onNext(container)
}

/** A coupon application's outcome for the checkout screen: [container] is the form with its new basket. */
class CouponUpdateResult(val isSuccess: Boolean, val container: CheckoutFormState?)
