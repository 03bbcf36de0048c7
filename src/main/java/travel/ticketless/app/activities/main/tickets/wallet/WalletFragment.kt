/*
 * Runs the ticket wallet screen: a three-page pager of inbox, active and expired ticket lists with
 * a tab strip, plus sign-in, retry, extend and verify-email buttons, all fed by view models shared
 * with the host activity. onViewCreated registers the dialog response tables, builds the pager,
 * restores the saved page, and subscribes to the wallet view model's streams and the button click
 * streams. Subscriptions made here go into compositeDisposable, and LiveData observers are tied to
 * the view lifecycle. onResume refreshes the tickets view model and may rebind the wallet state
 * observer. It then calls handleRecentPurchase, which reloads tickets after a purchase or
 * download, moves the pager to the purchased ticket's page and clears the stored purchase type,
 * and finally logs a screen view for whatever is visible.
 */
package travel.ticketless.app.activities.main.tickets.wallet

import accounts.BaseViewModel
import fragments.FragmentListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.config4.AppClientConfig
import clientconfig.ClientConfigHolder
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogManagerExtensions
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.lifecycle_utx.livedata.observeWith
import co.zenbevo.android.lib.lifecycle_utx.livedata.observeWithSwapped
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.utils.network.NetworkStateMonitor
import com.google.android.material.button.MaterialButton
import components.ComponentHolder
import rx.mapping.NetworkObserver
import app.activation.DefinitionFactory
import dialogs.DialogManager
import app.emailverification.EmailVerificationDialogs
import emailverification.EmailVerificationHost
import app.util3.FragmentUtils
import systembars.SystemBarsHost
import app.util3.IconModelUtils
import app.util3.getNornerioPrefs
import app.util3.setRecentPurchaseType
import app.util3.ViewExtensionsKt
import app.util3.ViewUtilKt
import fragmentlisteners.FragmentListeners
import app.util2.ScreenUtils
import app.util2.ViewClicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import lazyfactories.LazyFactories
import lifecycleviewmodels.DefaultLifecycleViewModel
import viewmodel.LifecycleViewModel
import livecallbacks.LiveDataCallbacks
import mappers.TicketMappers
import app.product.navigation.FunctionObserver
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import pagecallbacks.PageCallbacks
import passengers.PassengerCallback
import androidx.core.graphics.Insets
import app.main.ResultCallback
import results.ResultObserver
import tabs.TabPagerMediator
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.active.ActiveTicketListFragment
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.expired.ExpiredTicketListFragment
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.InboxTicketListFragment
import travel.ticketless.app.databinding.FragmentWalletBinding
import travel.ticketless.app.usecase.ticketingType.DefaultTicketingTypeProvider
import app.error.UiEventHandler
import viewmodels.ViewModelBase
import walletcore.ListParentHost
import wallet.TicketLoaded
import walletcore.WalletActionConsumer
import wallet.WalletActions
import walletcore.WalletCallbacks
import wallet.WalletFragmentCallback
import wallet.TicketsRepository
import wallet.WalletItem
import wallet.WalletMenuHandler
import wallet.WalletViewModelBase
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import app.util2.ErrorMessages

/**
 * The fragment's dependencies come in through the constructor, and the layout resource goes to the
 * base class. walletConfig also serves as the UI event handler and as the mapper that turns errors
 * into messages.
 */
class WalletFragment(
    walletConfig: WalletItem,
    val ticketsRepository: TicketsRepository,
    val networkMonitor: NetworkObserver,
    val clock: Clock,
    val userSession: ComponentHolder,
    val eventTracker: ViewModelBase
) : BaseNornerioFragment(2131558571), EmailVerificationHost,
   ResultCallback, PassengerCallback {

    /**
     * Almost every method reads this binding; accept checks that the view exists before it touches
     * the binding.
     */
    val binding: FragmentWalletBinding by fragmentBinding(FragmentWalletBinding::bind)

    /**
     * This is cleared by onTicketActivated once an activation has finished.
     */
    var selectedTicket: TicketModel? = null

    /**
     * This is assigned in init from the constructor parameter. uiEventHandler returns it, and
     * showErrorDialog maps throwables through it.
     */
    val walletConfig: WalletItem
    var wasResumed: Boolean

    /**
     * All three view models are scoped to the host activity through Koin, so they outlive this
     * fragment's view and are shared with the activity. walletViewModel is cast to
     * TicketWalletViewModel throughout, so those calls need that concrete type.
     */
    val appViewModel: BaseViewModel by activityViewModel()

    val walletViewModel: WalletViewModelBase by activityViewModel()

    val ticketsViewModel: LifecycleViewModel by activityViewModel()

    /**
     * This is the backing field for the sign-in flag getter and setter overridden below.
     */
    private var isSignInVisible = false

    /**
     * This holds the view lifecycle owner that already has the refreshSubject observer from
     * handleRecentPurchase. Repeated resumes on the same view therefore add no second observer,
     * while a recreated view gets a fresh one.
     */
    private var refreshObserverOwner: LifecycleOwner? = null

    /**
     * Both values are created only on first read, by the given LazyFactories initializers.
     */
    val deferredPrimary = lazy(LazyFactories(17))

    val deferredSecondary = lazy(LazyFactories(18))

    /**
     * Readies the tab strip for the wallet tooltip (SwitchCallback kind 8): scrolled back to its
     * start, so the first tab's view, which the tooltip points at, is on screen. (guess)
     */
    fun prepareTooltip() {
        binding.tabLayout.scrollTo(0, 0)
    }

    /**
     * This table maps a dialog tag and a user response to a wallet action, and onViewCreated
     * registers it against the view lifecycle. Only "dialog:ticket_not_active" maps three buttons,
     * and only "dialog:ticket_activation_disallowed" maps Cancel.
     */
    val dialogActions: Map<String, Map<DialogResponse, WalletActions>> = mapOf(
        "dialog:ticket_not_started" to mapOf<DialogResponse, WalletActions>(
            DialogResponse.Button1 to WalletActions(this, 9)
        ), "dialog:ticket_pre_activation_error" to mapOf(
            DialogResponse.Button1 to WalletActions(
                this,
                10
            ), DialogResponse.Button2 to WalletActions(this, 1)
        ), "dialog:ticket_activation_error" to mapOf(
            DialogResponse.Button1 to WalletActions(
                this,
                2
            ), DialogResponse.Button2 to WalletActions(this, 3)
        ), "dialog:ticket_not_active" to mapOf(
            DialogResponse.Button1 to WalletActions(this, 4), DialogResponse.Button2 to WalletActions(
                this, 5
            ), DialogResponse.Button3 to WalletActions(
                this, 6
            )
        ), "dialog:ticket_activation_disallowed" to mapOf(
            DialogResponse.Button1 to WalletActions(
                this,
                7
            ), DialogResponse.Cancel to WalletActions(
                this,
                8
            )
        )
    )

    /**
     * This is a getter, so every read builds a new map through EmailVerificationDialogs.
     * onViewCreated reads it once per view.
     */
    val dialogCallbacks: Map<String, Map<DialogResponse, () -> Any?>>
        get() = EmailVerificationDialogs.buildDialogs(this)

    /**
     * This block assigns the two properties that are declared without initializers; wasResumed
     * starts as false.
     */
    init {

        this.walletConfig = walletConfig
        this.wasResumed = false
    }

    /**
     * These overrides hand this fragment's disposables, dialog manager, sign-in flag, error
     * handler and account view model to the interfaces it implements.
     */
    override fun compositeDisposable(): CompositeDisposable {
        return compositeDisposable
    }

    override fun dialogManager(): DialogManager {
        return DialogManagerExtensions.getDialogManager(this)
    }

    override fun isSignInVisible(): Boolean {
        return isSignInVisible
    }

    override fun uiEventHandler(): UiEventHandler {
        return walletConfig
    }

    override fun accountProvider(): BaseViewModel {
        return appViewModel
    }

    override fun setSignInVisible(visible: Boolean) {
        isSignInVisible = visible
    }

    /**
     * This defers to the same EmailVerificationDialogs helper that builds dialogCallbacks.
     */
    override fun startVerification() {
        EmailVerificationDialogs.startVerification(this)
    }

    override fun onResume() {
        super.onResume()
        // When the host does not provide a SystemBarsHost, the result is null and the status bar
        // is left unchanged.
        val hostCallback = FragmentUtils.getHostCallback<SystemBarsHost>(this)
        hostCallback?.setLightStatusBar(true)
        (ticketsViewModel as DefaultLifecycleViewModel).refresh()
        // This is null when the fragment has no context or when no purchase type is pending.
        val prefsKey = if (getContext() != null) getContext()!!.getNornerioPrefs()
        .getString("RECENT_PURCHASE_TYPE", null) else null
        // With no purchase type pending, this fragment's wallet state observers are removed and
        // then added again, which leaves one ResultObserver attached. The observer is bound to the
        // fragment lifecycle rather than the view lifecycle. When a type is pending, the existing
        // observers stay as they are.
        if (prefsKey == null) {
            (walletViewModel as TicketWalletViewModel).walletState.removeObservers(this@WalletFragment)
            (walletViewModel as TicketWalletViewModel).walletState.observe(
                this@WalletFragment,
                ResultObserver(1, this@WalletFragment)
            )
        }
        // This runs after the check above and clears the stored purchase type, so the next resume
        // takes the rebinding branch.
        handleRecentPurchase()
        // The force flag logs the screen even if the view lifecycle has not yet reached RESUMED at
        // this point.
        setSignInVisibleState(true)
    }

    /**
     * A null argument does nothing. Otherwise only the first network state is taken; firstOrError
     * signals an error if the stream ends without one. The work subscribes on the io scheduler,
     * delivers on the main thread, and is disposed together with compositeDisposable.
     */
    fun observeConnectivity(str: String?) {
        if (str != null) {
            val observableElementAtSingle: Disposable =
                (networkMonitor as NetworkStateMonitor).observeNetworkState().firstOrError()
                    .subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe(WalletActionConsumer(this@WalletFragment, str))
            observableElementAtSingle.addTo(compositeDisposable)
        }
    }

    fun observeTicketActivation(ticketModel: TicketModel) {
        val ticketWalletViewModel = walletViewModel as TicketWalletViewModel
        // A ticket with neither activation capability gets a LiveData that holds only TicketLoaded
        // for that ticket, so the callback sees that single value. Any other ticket follows
        // ticketsState, mapped through TicketMappers for that ticket, and so receives later
        // updates.
        val viewStateObservable = if (!IconModelUtils.hasCapability(
                ticketModel,
                "singleTicketVariantActivation"
            ) && !IconModelUtils.hasCapability(
                ticketModel,
                "singleTicketProductActivation"
            )
        ) MutableLiveData<Any>(TicketLoaded(ticketModel)) else ticketWalletViewModel.ticketsState.map(
            TicketMappers(16, ticketModel)
        )
        // This uses viewLifecycleOwner, which the Fragment API makes unavailable without a view,
        // so call this method only while the view exists.
        viewStateObservable.observeWith(viewLifecycleOwner, LiveDataCallbacks(this, 13, ticketModel))
    }

    fun handleRecentPurchase() {
        // Each call creates a new flag, and the refresh callback built below shares it.
        val hasTicketActivated = Ref.BooleanRef()
        if (refreshObserverOwner !== viewLifecycleOwner) {
            (walletViewModel as TicketWalletViewModel).refreshSubject.observeWithSwapped(
                viewLifecycleOwner,
                LiveDataCallbacks(hasTicketActivated, 12, this)
            )
            refreshObserverOwner = viewLifecycleOwner
        }
        // The purchase flag is checked first, and the download flag only if the purchase flag is
        // false. Either flag causes exactly one refresh, and neither flag is cleared here.
        if (getContext() != null && getContext()!!.getNornerioPrefs()
            .getBoolean("RECENT_PURCHASE_MADE", false)
        ) {
            (walletViewModel as TicketWalletViewModel).refreshTickets()
        } else if (getContext() != null && getContext()!!.getNornerioPrefs()
            .getBoolean("RECENT_DOWNLOAD_MADE", false)
        ) {
            (walletViewModel as TicketWalletViewModel).refreshTickets()
        }
        val recentPurchaseType = if (getContext() != null) getContext()!!.getNornerioPrefs()
        .getString("RECENT_PURCHASE_TYPE", null) else null
        if (recentPurchaseType != null) {
            // The target indices match the pager order built in onViewCreated: 0 is inbox and 1 is
            // active. An unknown type leaves the page unchanged but is still cleared below.
            when (recentPurchaseType) {
                "PURCHASE_TYPE_INBOX" -> {
                    val viewPager = binding.viewPager
                    resolveListHost()
                    viewPager.setCurrentItem(0, false)
                }

                "PURCHASE_TYPE_ACTIVE" -> {
                    val viewPager = binding.viewPager
                    resolveListHost()
                    viewPager.setCurrentItem(1, false)
                }

                // Gift purchases keep the current page.
                "PURCHASE_TYPE_GIFT" -> {}
            }
            // Clearing the type stops the same purchase from moving the pager again on the next
            // resume.
            if (getContext() != null) {
                getContext()!!.getNornerioPrefs()
                .setRecentPurchaseType(null)
            }
        }
    }

    // Logs the screen name matching the visible wallet state or page.
    fun setSignInVisibleState(force: Boolean) {
        var str: String? = null
        // Without force, a screen is logged only if the view exists and its lifecycle is at least
        // RESUMED.
        if (force || view != null && viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            // A visibility of 0 means visible. The sign-in and block overlays take precedence over
            // the current pager page.
            if (binding.containerWalletSignIn.visibility == 0) {
                str = "home_wallet_sign_in"
            } else if (binding.containerWalletSignIn.visibility == 0) {
                str = "home_wallet_verify_email"
            } else if (binding.containerWalletTamperBlock.visibility == 0) {
                str = "home_wallet_block"
            } else {
                // Pages 0, 1 and 2 give inbox, active and expired. Any other index leaves str
                // null, so nothing is logged.
                val currentItem: Int = binding.viewPager.getCurrentItem()
                resolveListHost()
                if (currentItem == 0) {
                    str = "home_wallet_inbox"
                } else {
                    resolveListHost()
                    if (currentItem == 1) {
                        str = "home_wallet_active"
                    } else {
                        resolveListHost()
                        if (currentItem == 2) {
                            str = "home_wallet_expired"
                        }
                    }
                }
            }
        }
        if (str != null) {
            ScreenUtils.logScreenView(
                analyticsTracker(),
                requireActivity(),
                str
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        (DialogManagerExtensions.getDialogManager(this) as ZenbeVoDialogManager).register(
            viewLifecycleOwner, dialogActions
        )
        (dialogManager() as ZenbeVoDialogManager).register(viewLifecycleOwner, dialogCallbacks)
        childFragmentManager.addFragmentOnAttachListener(FragmentListeners(2, this))
        resolveListHost()
        // A visibility of 0 makes the status spacer visible, and the insets listener then sizes
        // it.
        binding.spaceStatus.visibility = 0
        ViewExtensionsKt.setOnApplyInsetsListener(binding.spaceStatus, DefinitionFactory(6))
        binding.toolbar.setOnMenuItemClickListener(WalletMenuHandler(this))
        val ticketingTypeProvider =
            (walletViewModel as TicketWalletViewModel).ticketingTypeProvider as DefaultTicketingTypeProvider
        // This is true only when there is more than one distinct supported type. For example,
        // types [A, A] give a set of size 1, so the value is false.
        val hasMultipleTicketingTypes: LiveData<Boolean> =
            MutableLiveData<Boolean>(
                (ticketingTypeProvider.supportedTypes as List<*>).toSet().size > 1
            )
        hasMultipleTicketingTypes.observe(
            viewLifecycleOwner,
            FunctionObserver(WalletCallbacks(this, 5), 11)
        )
        val viewPager = binding.viewPager
        // This order fixes the page indices used elsewhere: 0 is inbox, 1 is active and 2 is
        // expired.
        val pagers = buildList<KClass<out Fragment>> {
            resolveListHost()
            add(InboxTicketListFragment::class)
            addAll(
                listOf(
                    ActiveTicketListFragment::class,
                    ExpiredTicketListFragment::class
                )
            )
        }
        viewPager.setAdapter(FragmentListAdapter(pagers, this))
        // With three pages, a limit of 2 keeps every page alive from any position.
        viewPager.setOffscreenPageLimit(2)
        viewPager.registerOnPageChangeCallback(PageCallbacks(1, this))
        resolveListHost()
        // A missing value or the sentinel -1 becomes null, and null falls back to page 1, the
        // active list. For example, a stored 2 opens the expired list. The stored value is not
        // range-checked here.
        val selectedWalletItem = if (activity != null) activity!!.getNornerioPrefs()
        .getInt("SELECTED_WALLET_ITEM", -1).takeIf { it != -1 } else null
        val selectedTab = selectedWalletItem ?: run {
            resolveListHost()
            1
        }
        viewPager.setCurrentItem(selectedTab, false)
        // The mediator is attached after the adapter has been set, so the tabs can follow the
        // three pages.
        TabPagerMediator(binding.tabLayout, binding.viewPager, WalletMenuHandler(this)).attach()
        (walletViewModel as TicketWalletViewModel).ticketLoaded.observe(
            viewLifecycleOwner,
            FunctionObserver(WalletCallbacks(this, 0), 11)
        )
        (walletViewModel as TicketWalletViewModel).ticketAddedLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(WalletCallbacks(this, 1), 11)
        )
        (walletViewModel as TicketWalletViewModel).addCardError.observe(
            viewLifecycleOwner,
            FunctionObserver(WalletCallbacks(this, 2), 11)
        )
        (walletViewModel as TicketWalletViewModel).refreshSubject.observe(
            viewLifecycleOwner,
            FunctionObserver(WalletCallbacks(this, 3), 11)
        )
        // Clicks on the sign-in and retry buttons are throttled by a ViewUtilKt helper that is
        // given userSession.
        ViewUtilKt.throttleClicks(
            binding.buttonWalletSignIn,
            userSession
        ).subscribeBy(onNext = WalletCallbacks(this, 6))
            .addTo(compositeDisposable)
        ViewUtilKt.throttleClicks(
            binding.buttonWalletRetry,
            userSession
        ).subscribeBy(onNext = WalletCallbacks(this, 7))
            .addTo(compositeDisposable)
        // The extend button uses throttleFirst with requireUserCheckFrequencyMs from the client
        // config. For example, with a 1000 ms window, taps at 0, 400 and 1200 ms pass only the
        // taps at 0 and 1200.
        val throttleClicks = ViewClicks.clicks(
            binding.includeExtending.extendingContent.buttonExtending as MaterialButton
        ).throttleFirst(
            ((userSession as ClientConfigHolder).config() as AppClientConfig).config.requireUserCheckFrequencyMs,
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        )
        throttleClicks.subscribeBy(onNext = WalletCallbacks(this, 8))
            .addTo(compositeDisposable)
        ViewUtilKt.throttleClicks(
            binding.buttonWalletVerifyEmail,
            userSession
        ).subscribeBy(onNext = WalletCallbacks(this, 9))
            .addTo(compositeDisposable)
    }

    // Looks up the list host; the page positions themselves are fixed.
    fun resolveListHost() {
        // The parent fragment is tried before the activity.
        parentFragment as? ListParentHost ?: activity as? ListParentHost
    }

    /**
     * The bottom inset becomes the root's bottom padding while the other three sides keep their
     * padding. The method skips all of this when there is no view, because the binding needs one.
     */
    override fun accept(bottomInset: Int, payload: Insets) {
        if (view != null) {
            resolveListHost()
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                bottomInset
            )
        }
    }

    /**
     * The throwable is mapped through walletConfig to a message resource, and the dialog shows
     * that message with a single Button1 action under the given tag.
     */
    fun showErrorDialog(tag: String, throwable: Throwable) {
        val dialogManager = DialogManagerExtensions.getDialogManager(this)
        val error = walletConfig.mapError(throwable)
        (dialogManager as ZenbeVoDialogManager).show(
            DialogKind.Error(
                tag,
                getString(error.messageRes), DialogAction(
                    DialogResponse.Button1, getString(
                        2132017530
                    )
                )
            )
        )
    }

    /**
     * Makes sure the wallet view model stands: the activity's view model is created on first read,
     * and its wallet streams start with it (a second call finds it and does nothing).
     */
    fun initWalletViewModel() {
        walletViewModel
    }

    /** After a ticket's activation: the selection is done with, and the lists load the ticket's new state. */
    fun onTicketActivated() {
        // The selection is cleared before the refresh starts.
        selectedTicket = null
        refreshTickets()
    }

    /**
     * Refreshing goes through the activity-scoped wallet view model, so other observers of that
     * view model see the reload too.
     */
    override fun refreshTickets() {
        (walletViewModel as TicketWalletViewModel).refreshTickets()
    }

    /** Whether the ticket pager is being dragged; its page callback clears it when the pager settles. */
    var isDragging = false

}
