package travel.ticketless.app.activities.main.tickets.wallet

import app.account.model.AccountSource2 as AccountRepository
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import appstate.AppStateProvider
import cards.CardRepository
import co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import app.tickets.util.FeatureFlags
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.util.Optional
import resource.Resource
import resource.ResourceError
import resource.ResourceLoading
import app.components.SecurityProvider
import app.tickets.SmartcardManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import ticketing.TicketingTypeProvider
import ticketmapping.TicketListMapper
import tickets2.TicketRepository
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract
import uxconfig.UxConfigProvider
import walletconfig.WalletConfig
import walletconfig.WalletSettings
import wallet.BuyAgainItem
import wallet.TicketListData
import app.resource.ValueHolder
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import org.koin.core.context.GlobalContext
import travel.tokens.PelmeTorManager
import walletmodel.BaseWalletViewModel
import walletmodel.OpenTicketConsumer
import walletmodel.WalletCombiners
import walletmodel.WalletState
import walletmodel.WalletStateCombiner
import walletmodel.WalletSubscriber
import walletmodel.WalletSwitchMapper
import store.StoreProvider

class TicketWalletViewModel(
    application: Application,
    remoteConfig: AppStateProvider,
    val securityProvider: SecurityProvider,
    val accountRepository: AccountRepository,
    val ticketRepository: TicketRepository,
    val cardRepository: CardRepository,
    val tokenRepository: UxConfigProvider,
    val featureFlags: FeatureFlags,
    val storeProvider: StoreManager,
    walletConfig: WalletConfig,
    val clock: Clock,
    val smartcardManager: SmartcardManager,
    val ticketingTypeProvider: TicketingTypeProvider
) : BaseWalletViewModel(application) {

    ///////////////////////////////////////////////////////////////////////////
    // LiveData
    ///////////////////////////////////////////////////////////////////////////
    val walletState = MutableLiveData<Resource>()
    val pendingTicketsState = MutableLiveData<Any>()
    val smartcardState = MutableLiveData<Any>()
    /**
     * Seeded with an empty Optional so the three-way combineLatest below can emit before any
     * smartcard token has been set.
     */
    val smartcardTokenSubject: BehaviorSubject<Optional<TravelTokenModel>> =
        BehaviorSubject.createDefault(Optional.empty())
    val refreshSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val addCardErrorState = MutableLiveData<Any>()
    val ticketAddedState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()
    val smartcardEvents = SingleLiveEvent<Any>()
    val ticketEvents = SingleLiveEvent<Any>()

    /**
     * IDs of the tickets selected in the ui.
     */
    val selectedTicketIdsSubject: BehaviorSubject<Set<String>> =
        BehaviorSubject.createDefault(emptySet())
    /**
     * Kept apart from disposables so openTicket can cancel its own pending lookup without stopping
     * the wallet streams.
     */
    val disposables = CompositeDisposable()
    val cardDisposables = CompositeDisposable()

    /** The wallet streams' disposables ([disposables]), as the wallet callbacks add to them. */
    val compositeDisposable: CompositeDisposable get() = disposables

    /** The store manager, as the synced-products stream reads it (SyncedProductsLoader). */
    val ticketMapper: StoreManager get() = storeProvider

    /** The remote-config settings, read afresh on each use (the wallet's refresh period). */
    val settings = WalletSettings { tokenRepository.config }

    /** The number of the smartcard the wallet shows (its selected smartcard token), null without one: a quick buy's purchase goes to it. */
    val smartcardNumber: String? @JvmName("smartcardNumberValue") get() = smartcardTokenSubject.value?.orElse(null)?.smartcard?.smartcardNumber

    /** The wallet's smartcard number ([smartcardNumber]), as the expired list's quick buy asks for it. */
    fun getSmartcardNumber(): String? = smartcardNumber

    /** The suggested ticket's quick-buy item (WalletSubscriber kind 2), null when none is offered. */
    val addCardState = MutableLiveData<BuyAgainItem?>()

    /** Where the suggested-ticket stream (WalletStateMapper kind 2) reads tickets and the ticketing type: this view model's own sources. */
    val suggestedTicketProvider: TicketWalletViewModel get() = this

    /** The ticketing-type store, as the suggested-ticket stream names it. */
    val ticketingTypeStore: TicketingTypeProvider get() = ticketingTypeProvider

    /** The ticketing-type store, as the wallet's get-tickets button names it. */
    val ticketingTypeUseCase: TicketingTypeProvider get() = ticketingTypeProvider

    /**
     * The account's travel tokens as the wallet's get-tickets button reads them (the latest list,
     * [BehaviorSubject.getValue]): the travel token manager's list, followed while the view model lives.
     */
    val ticketsRepository: BehaviorSubject<ValueHolder<TravelTokenListModel>> = BehaviorSubject.create()

    init {
        disposables.add(
            GlobalContext.get().get<PelmeTorManager>().tokenListStream()
                .subscribe({ ticketsRepository.onNext(it) }, { })
        )
    }

    val ticketAddedLiveData = ticketAddedState
    val walletTickets = walletState.distinctUntilChanged()
    val pendingTickets = pendingTicketsState.distinctUntilChanged()
    val smartcardTicket = smartcardState.distinctUntilChanged()
    val addCardError = addCardErrorState.distinctUntilChanged()
    val errorMessage = errorState

    /** The wallet's ticket list state (the items the lists show, in their loading state), as the activation check reads it. */
    val ticketsState: LiveData<Resource> get() = walletState

    /** A ticket openTicket looked up: Success of (ticket, highlight), or Failure when it is not in the wallet. */
    val ticketLoaded: LiveData<Any> get() = ticketEvents

    companion object {
        /**
         * [state] as the wallet lists show it: a failure (add card selected) when the add-card
         * option is on, smartcard ticketing is selected and the list is empty; otherwise unchanged.
         */
        @JvmStatic
        fun validateSmartcardList(state: ValueHolder<*>, data: TicketListData): ValueHolder<*> =
            if (data.addCardSelected
                && data.ticketingType == TicketingTypeUseCase.TicketingType.Smartcard
                && (state.get() as List<*>?)?.isEmpty() == true
            ) ResourceError(error = WalletContract.AddCardSelectedException()) else state

        /**
         * Returns a failure state when the add card option is on, smartcard ticketing is selected
         * and the list is empty.
         */
        @JvmStatic
        fun Resource.mapToSmartcardState(
            addCardState: WalletState
        ): Resource {
            // Null data gives null rather than true, so a resource with no data is returned
            // unchanged, not as a failure.
            return if (addCardState.addCardEnabled
                && addCardState.ticketingType == TicketingTypeUseCase.TicketingType.Smartcard
                && (data as List<*>?)?.isEmpty() == true
            ) {
                ResourceError(error = WalletContract.AddCardSelectedException())
            } else this@mapToSmartcardState
        }
    }

    /**
     * Every subscription starts on construction and lasts until onCleared disposes it.
     */
    init {
        disposables.add(
            remoteConfig.appState.distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .switchMap(WalletSwitchMapper(this, 1))
                .subscribeBy(onNext = WalletSubscriber(this, 4))
        )
        val accountStates = accountRepository.observeAccount()
        val tamperStates = securityProvider.tamperStateSubject
        disposables.add(
            Observable.combineLatest(accountStates, tamperStates.distinctUntilChanged(), WalletCombiners.accountWithSecurity)
                .subscribeBy(onNext = WalletSubscriber(this, 0))
        )
        // Emits only once both the tamper state and the mapped ticket list have produced a value.
        disposables.add(
            Observable.combineLatest(
                tamperStates.distinctUntilChanged(),
                ticketRepository.observeTickets().map(TicketListMapper(28, clock)),
                WalletCombiners.securityWithTickets
            )
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = WalletSubscriber(this, 1))
        )
        // combineLatest waits until all three sources have emitted; switchMap then drops the
        // previous inner stream on every new combination.
        disposables.add(
            Observable.combineLatest(
                ticketRepository.observeTickets(),
                smartcardTokenSubject.distinctUntilChanged(),
                ticketingTypeProvider.ticketingTypeSubject.distinctUntilChanged(),
                WalletStateCombiner(this)
            )
                .switchMap(WalletSwitchMapper(this, 2))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = WalletSubscriber(this, 2))
        )
        disposables.add(walletConfig.observeUpdates().subscribeBy(onNext = WalletSubscriber(this, 3)))
    }

    /**
     * Requests a ticket refresh unless the wallet is already loading.
     */
    fun onRefresh() {
        // A null value is not ResourceLoading, so a refresh is still requested before the first
        // wallet state arrives.
        if (walletState.value !is ResourceLoading) {
            ticketRepository.refreshTickets()
        }
    }

    /** Asks for fresh tickets whatever the wallet shows (a retry, or a forced refresh after an error). */
    fun refreshTickets() {
        ticketRepository.refreshTickets()
    }

    /** The inbox list's name for [ticketClicked]. */
    override fun toggleTicketSelection(ticketId: String) = ticketClicked(ticketId)

    /** The active list's name for [ticketClicked]: a warning row folds or unfolds. */
    fun toggleWarningExpanded(ticketId: String) = ticketClicked(ticketId)

    /** The lists' name for [openTicket] (the inbox, active and expired lists ask it). */
    override fun loadTicket(ticketId: String, showDetails: Boolean) = openTicket(ticketId, showDetails)

    fun ticketClicked(ticketId: String) {
        selectedTicketIdsSubject.value?.let {
            // Toggles membership: with {"a"}, clicking "a" gives {} and clicking "b" gives {"a",
            // "b"}.
            val newSet = when (ticketId in it) {
                true -> it - ticketId
                false -> it + ticketId
            }
            selectedTicketIdsSubject.onNext(newSet)
        }
    }

    /**
     * Disposes the wallet streams and any pending ticket lookup before the base class clears.
     */
    override fun onCleared() {
        disposables.clear()
        cardDisposables.clear()
        super.onCleared()
    }

    /**
     * Drops any pending lookup and, for a non-null [ticketId], hands the first ticket emission
     * to the ticket consumer.
     */
    fun openTicket(ticketId: String?, showDetails: Boolean) {
        // Cleared before the null check, so a null ticketId still cancels an earlier pending open.
        cardDisposables.clear()
        if (ticketId == null) return
        // firstOrError takes one emission and ends; it signals an error if the ticket stream
        // completes without emitting.
        cardDisposables.add(
            ticketRepository.observeTickets()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(OpenTicketConsumer(this, ticketId, showDetails))
        )
    }

    /**
     * Returns the smartcard uid, or null if the user is not in smartcard mode or no token is set.
     */
    fun extractTicketCode(): String? =
        when (ticketingTypeProvider.currentTicketingType() == TicketingTypeUseCase.TicketingType.Smartcard) {
            // Only smartcard mode reads the token; an empty Optional also yields null.
            true -> smartcardTokenSubject
            else -> null
        }?.value?.orElse(null)
            ?.smartcard
            ?.uid
}
