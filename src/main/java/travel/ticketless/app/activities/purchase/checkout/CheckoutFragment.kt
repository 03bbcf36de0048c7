/*
 * Hosts the checkout step of a purchase. It seeds the activity-scoped view model from navigation
 * arguments and any saved state in onCreate, then binds the price list, dialog handlers, click
 * streams and LiveData observers in onViewCreated. The basket, gifting recipient and coupon code
 * live in fields that basketLiveData and the public accessors update, and onSaveInstanceState
 * writes them under the same keys onCreate reads back. The public getters at the end expose the
 * injected collaborators, so code outside the fragment can act on the screen without holding the
 * dependencies itself.
 */
package travel.ticketless.app.activities.purchase.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import checkout.ActionMarker
import checkout.GiftingCheckoutViewModel as BaseViewModel
import checkout.BasketContainer
import checkout.CheckoutFragmentArgs
import checkout.CheckoutNavigation
import app.resource.Success
import checkout.FailureReasonLogger
import checkout.GiftingCheckoutViewModel
import checkout.PriceBreakdownAdapter
import checkout.StateMarker
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import co.zenbevo.android.lib.lifecycle_utx.livedata.observeWith
import co.zenbevo.android.lib.lifecycle_utx.livedata.observeWithSwapped
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import config.ComponentHolder
import app.navigation.PostPurchaseActivityHolder
import app.coupon.CouponData
import app.coupon.ErrorMapper
import extensions.fadeIn
import extensions.fadeOut
import extensions.getParcelableCompat
import extensions.toOptional
import app.util2.toErrorModel
import gifting.GiftingData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.Clock
import java.util.Optional
import java.util.concurrent.TimeUnit
import links.LinkRepository
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import steps.StepSelector
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentCheckoutBinding
import ui.throttleClicks
import androidx.activity.result.ActivityResultLauncher
import androidx.transition.AutoTransition
import androidx.transition.Transition
import preferences.ConfigFeaturePreferences
import preferences.FeaturePreferencesProvider
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/**
 * Several constructor dependencies are typed by marker interfaces but cast to concrete types where
 * used: StateMarker to RecyclerView.Adapter and PriceBreakdownAdapter, ActionMarker to
 * PostPurchaseActivityHolder, ComponentHolder to AppClientConfig. Passing any other implementation
 * fails with ClassCastException at that point.
 */
class CheckoutFragment(
    private val checkoutAdapter: StateMarker,
    private val checkoutCoordinator: ActionMarker,
    private val openUrlService: LinkRepository,
    private val configManager: ComponentHolder,
    private val couponErrorMapper: ErrorMapper,
    private val clock: Clock
) : BaseNornerioFragment(R.layout.fragment_checkout) {
    override val screenName = "purchase_checkout"

    /**
     * Null until basketLiveData delivers a BasketModel or currentBasket is assigned. Saved under
     * "basket_id".
     */
    private var basket: BasketModel? = null
    /**
     * Copied from the view model's dateSubject each time a basket arrives. Saved under
     * "gifting_recipient".
     */
    private var giftingRecipient: String? = null
    /**
     * Written only through currentCouponCode. Saved under "coupon_code".
     */
    private var couponCode: String? = null
    private val selectedStep = StepSelector().apply {
        select(0)
    }

    val binding by fragmentBinding(FragmentCheckoutBinding::bind)

    private val navArgs: CheckoutFragmentArgs by navArgs()

    /**
     * Koin's activity-scoped lookup, so every fragment in the same activity shares this instance
     * and its state outlives this fragment's view.
     */
    val viewModel by activityViewModel<BaseViewModel>()

    /**
     * A successful result that carries data goes to the view model; a cancelled one ends the
     * purchase as cancelled (ActivityResultHandler kind 0).
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult -> checkout.ActivityResultHandler(0, this).onActivityResult(activityResult) }

    /**
     * Every subject the checkout depends on is pushed before refresh is called. If the chosen
     * variant is missing, the screen pops back and none of them is pushed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val product = navArgs.product
        val variantId = navArgs.variantId

        // True whenever any saved state exists, not only when it holds a basket. The restored
        // basket may still be null.
        val haveBasket = savedInstanceState != null
        val viewModel = viewModel as GiftingCheckoutViewModel

        // The class loader is set before reading so the Bundle can unmarshal BasketModel. The
        // restored values stay local and go to the view model; they are not copied into the
        // fields.
        val basket = if (haveBasket)
            savedInstanceState?.let {
                it.classLoader = BasketModel::class.java.classLoader
                it.getParcelableCompat("basket_id", BasketModel::class.java)
            }
        else null
        val giftingRecipient = if (haveBasket)
            savedInstanceState?.getString("gifting_recipient")
        else null
        // A code in the navigation arguments wins over the saved one. For example, args "A" and
        // saved "B" gives "A". Saved state is consulted only when the arguments carry none.
        val couponError = navArgs.couponCode ?: let {
            if (haveBasket) savedInstanceState?.getString("coupon_code") else null
        }

        // findLast returns the last variant with a matching id when several match, and null when
        // none does.
        val variant = product.variants.findLast { it.productVariantId == variantId }
        // With no matching variant the purchase graph is popped back to product_fragment, which
        // stays on the stack because inclusive is false. The early return skips all view-model
        // seeding.
        if (variant == null) {
            //We did not find the variant; Let's fly out
            (checkoutCoordinator as PostPurchaseActivityHolder).activity
                .findNavController(R.id.purchase_nav_host)
                .popBackStack(
                    R.id.product_fragment,
                    false
                )
            return
        }

        // postValue applies the value later on the main thread, not immediately.
        viewModel.loadingLiveData.postValue(false)
        // The recipient is passed on only when a basket was actually restored. A saved recipient
        // without a basket becomes null.
        viewModel.dateSubject
            .onNext(GiftingData(if (basket != null) giftingRecipient else null))
        // The coupon subject pairs the chosen code, which may be null, with the user's current
        // email-verified flag.
        viewModel.couponSubject
            .onNext(
                CouponData(
                    couponError,
                    (viewModel.userManager as ZenbeVoUserManager).isEmailVerified()
                )
            )
        viewModel.selectedDateSubject
            .onNext(navArgs.smartcardId.toOptional())
        viewModel.variantSubject.onNext(Optional.empty<Any>())

        // The basket is null on a fresh start, so the container then carries only the product and
        // its variant.
        val container = BasketContainer(product, variant, basket, 1)
        viewModel.formStateSubject.onNext(container)

        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is injected and outlives the view. Detaching it here keeps it from holding
        // on to the destroyed RecyclerView.
        binding.checkoutCheckoutItemRecyclerview.adapter = null
    }

    /**
     * The keys must match the ones onCreate reads. Null values are stored as-is and read back as
     * null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("basket_id", basket)
        outState.putString("gifting_recipient", giftingRecipient)
        outState.putString("coupon_code", couponCode)
    }

    /**
     * Everything wired here is tied to viewLifecycleOwner or to disposables, so it is rebuilt each
     * time the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.checkoutCheckoutItemRecyclerview) {
            layoutManager = LinearLayoutManager(activity)
            adapter = checkoutAdapter as RecyclerView.Adapter<*>
            setHasFixedSize(false)
        }

        (getDialogManager() as ZenbeVoDialogManager)
            .register(
                viewLifecycleOwner,
                mapOf(
                    COUPON_REMOVE_CONFIRM to mapOf<DialogResponse, () -> Unit>(
                        DialogResponse.Cancel to { viewModel.removeCoupon(false) },
                        DialogResponse.Button1 to { viewModel.removeCoupon(true) },
                    ),
                    COUPON_REMOVE_ERROR to mapOf<DialogResponse, () -> Unit>(
                        DialogResponse.Cancel to { },
                        DialogResponse.Button1 to { applyCoupon() }
                    )
                )
            )

        // Prevents multiple double click (not debounces) on price item
        (checkoutAdapter as PriceBreakdownAdapter)
            .itemClicks
            .throttleFirst(
                ((configManager as AppClientConfig).config as RemoteConfigSettings).debounceDurationInMs,
                TimeUnit.MILLISECONDS
            )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { viewModel.onCheckoutItemClicked(it) }
            )
            .addTo(disposables)

        // Debounces clicks on price item
        disposables += (checkoutAdapter as PriceBreakdownAdapter)
            .itemClicks
            .debounce(
                ((configManager as AppClientConfig).config as RemoteConfigSettings).debounceDurationInMs,
                TimeUnit.MILLISECONDS
            )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { viewModel.onCheckoutItemClicked(it) }
            )

        // Purchase taps are throttled by the interval that throttleClicks derives from
        // configManager. Only the taps that pass reach onPurchaseButtonPressed.
        disposables +=
            binding.checkoutPurchaseButton.button
                .throttleClicks(configManager)
                .subscribeBy(
                    onNext = {
                        viewModel.onPurchaseButtonPressed()
                    }
                )

        // This local cast shadows the property so the block below can reach
        // GiftingCheckoutViewModel's LiveData and subjects.
        val viewModel = viewModel as GiftingCheckoutViewModel

        with(viewModel) {
            errorLiveData
                .observe(viewLifecycleOwner, Observer {
                    // The spinner is hidden on every emission, including Pending. Success becomes
                    // Success(data), Failure becomes Error, with an IllegalStateException
                    // substituted when the failure carries no error, and anything else becomes
                    // Pending.
                    this@CheckoutFragment.setLoading(false)
                    // The checkout as priced (PurchaseViewModelHandler kind 14) fills the list (CheckoutEventHandler's checkout result).
                    checkout.CheckoutEventHandler(this@CheckoutFragment, 5)(when (it) {
                        is Success<*> -> result.RequestResult.Success(it.data)
                        is app.resource.Failure<*> -> result.RequestResult.Error(it.error ?: IllegalStateException())
                        else -> result.RequestResult.Pending
                    })
                })

            basketLiveData
                .observe(viewLifecycleOwner, Observer { basket ->
                    // A provider's further step (FurtherAction's intent, e.g. Google Pay) is launched; its result comes back through ActivityResultHandler kind 0.
                    if (basket !is BasketModel) return@Observer resultLauncher.launch(basket as Intent)
                    // Only BasketModel values reach this point. Intents return early through
                    // resultLauncher.
                    this@CheckoutFragment.basket = basket
                    // The recipient is read from dateSubject at the moment the basket arrives. It
                    // becomes null if the subject holds no GiftingData.
                    this@CheckoutFragment.giftingRecipient = (dateSubject.value as? GiftingData)?.recipient
                })

            loadingLiveData
                .observe(viewLifecycleOwner, Observer {
                    // The spinner fades in for true and fades out for false.
                    this@CheckoutFragment.setLoading(it)
                })

            navigationLiveData
                .observe(viewLifecycleOwner, Observer { navigation ->
                    when (navigation) {
                        is CheckoutNavigation.PrivacyPolicy -> {
                            // Both link destinations simply start the Intent carried by the
                            // navigation value.
                            startActivity(navigation.intent)
                        }
                        is CheckoutNavigation.TermsAndConditions -> {
                            startActivity(navigation.intent)
                        }
                        is CheckoutNavigation.Confirmation -> {
                            // Navigates by the confirmation action, with the arguments bundled and
                            // the options carried by the event.
                            findNavController().navigate(
                                R.id.from_checkout_to_confirmation,
                                navigation.args.toBundle(),
                                navigation.options
                            )
                        }
                        // The coupon and gift rows' buttons (only while the checkout is the screen shown).
                        CheckoutNavigation.AddCoupon -> navigateFromCheckout(R.id.checkout_event_handler_2)
                        CheckoutNavigation.Gifting -> navigateFromCheckout(R.id.giftingFragment)
                        // The confirm dialog's answer comes back through the COUPON_REMOVE_CONFIRM
                        // handlers registered above.
                        CheckoutNavigation.RemoveCoupon -> showCouponRemoveConfirm()
                        // A coupon the basket would not take (BasketResultConsumer kind 1; its code is cleared).
                        is Throwable -> showCouponAddFailure(navigation)
                        else -> Unit
                    }
                })
        }
    }

    /**
     * Shows a progress dialog tagged COUPON_PROCESS, then observes the view model's
     * applyCoupon(null) result. The COUPON_REMOVE_ERROR dialog's Button1 also calls this as a
     * retry.
     */
    fun applyCoupon() {
        (getDialogManager() as ZenbeVoDialogManager)
            .show(
                DialogKind.Progress(
                    COUPON_PROCESS,
                    getString(R.string.dialog_couponProcess_message),
                    null
                )
            )
        (viewModel as GiftingCheckoutViewModel)
            .applyCoupon(null)
            .observeWithSwapped(viewLifecycleOwner) { updateResult ->
                (getDialogManager() as ZenbeVoDialogManager).dismissDialogs(listOf(COUPON_PROCESS))
                // The progress dialog is dismissed for every result, success or failure.
                val productContainer = updateResult.container
                // Nothing beyond the dismissal happens on failure, or on a success without a
                // container.
                if (updateResult.isSuccess && productContainer != null) {
                    viewModel.onProductContainerUpdateSuccess(productContainer)
                }
            }
    }

    /** Moves on from the checkout by [id] (an action or destination); a second tap after the move does nothing. */
    private fun navigateFromCheckout(id: Int) {
        // If currentDestination is null or not checkoutMainFragment, takeIf yields null and the
        // navigation is skipped.
        findNavController().takeIf { it.currentDestination?.id == R.id.checkoutMainFragment }?.navigate(id)
    }

    /** The coupon row's remove button asks first; the answer goes to removeCoupon (the handlers registered in onViewCreated). */
    private fun showCouponRemoveConfirm() {
        (getDialogManager() as ZenbeVoDialogManager).show(
            DialogKind.Error(
                COUPON_REMOVE_CONFIRM,
                getString(R.string.checkout_coupon_remove_confirm),
                DialogAction(DialogResponse.Button1, getString(R.string.coupon_remove)),
                DialogAction(DialogResponse.Cancel, getString(R.string.dialog_action_cancel))
            )
        )
    }

    /** The coupon could not be applied: the coupon error mapper's message, in a dialog with one button. */
    private fun showCouponAddFailure(error: Throwable) {
        (getDialogManager() as ZenbeVoDialogManager).show(
            DialogKind.Error(
                COUPON_ADD_ERROR,
                getString(couponErrorMapper.toErrorModel(error).bodyRes),
                DialogAction(DialogResponse.Button1, getString(R.string.checkout_discount_coupon_add_failed_button))
            )
        )
        // The analytics event is logged after the dialog is shown, once per failure that reaches
        // this method.
        analytics.logEvent("checkout_coupon_add_failure", FailureReasonLogger(error, 0))
    }

    /**
     * Called with false on every errorLiveData emission and with each loadingLiveData value.
     */
    fun setLoading(isLoading: Boolean) {
        with(binding.checkoutLoadingSpinner) {
            // Showing passes LOADER_ALPHA_ANIMATION_DURATION to fadeIn, while hiding uses
            // fadeOut's own default.
            if (isLoading) fadeIn(LOADER_ALPHA_ANIMATION_DURATION)
            else fadeOut()
        }
    }

    // What checkout.CheckoutEventHandler (this screen's callbacks by kind) reads on the fragment.

    /** The clock the travel date picker's bounds come from (read as checkout's `clock`). */
    val checkoutClock: Clock get() = clock

    /** Opens the terms' links. */
    val urlOpener: LinkRepository get() = openUrlService

    /** The purchase flow's host, which holds the purchase navigation graph. */
    val navigator: ActionMarker get() = checkoutCoordinator

    /** The checkout's feature settings, from remote config. */
    val settingsProvider: FeaturePreferencesProvider by lazy { ConfigFeaturePreferences(configManager) }

    /** Maps coupon errors to their messages. */
    val errorMapper: ErrorMapper get() = couponErrorMapper

    /** The checkout rows' adapter. */
    val adapter: StateMarker get() = checkoutAdapter

    /** Launches a payment provider's further step; its result goes to the view model. */
    val intentLauncher: ActivityResultLauncher<Intent> get() = resultLauncher

    /** The transition the header's description opens and shuts with. */
    val expandTransition: Transition by lazy { AutoTransition() }

    /** The basket last priced (saved with the instance state). */
    var currentBasket: BasketModel?
        get() = basket
        set(value) {
            // This writes the same field that onSaveInstanceState saves, so a value set here
            // survives recreation.
            basket = value
        }

    /** The booking reference last shown, if any. */
    var currentReference: String? = null

    /** The coupon code last applied (saved with the instance state). */
    var currentCouponCode: String?
        get() = couponCode
        set(value) {
            // This writes the field saved under "coupon_code". onCreate still prefers a code from
            // the navigation arguments over it.
            couponCode = value
        }

    companion object {
        /**
         * These dialog tags link each show call to the handlers registered under the same tag in
         * onViewCreated. A shown tag with no registered handlers gets no callback.
         */
        private const val COUPON_REMOVE_CONFIRM = "dialog:coupon_remove_confirm"
        private const val COUPON_REMOVE_ERROR = "dialog:remove_coupon_error"
        private const val COUPON_PROCESS = "dialog:coupon_processing"
        private const val COUPON_ADD_ERROR = "dialog:apply_coupon_error"
        /**
         * Passed to fadeIn when the loading spinner appears.
         */
        private const val LOADER_ALPHA_ANIMATION_DURATION: Long = 200
    }
}
