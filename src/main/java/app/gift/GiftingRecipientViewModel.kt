/*
 * Holds the state for the gift-recipient screen and exposes it as LiveData built from RxJava
 * subjects. Text edits go into queryInputSubject and checkbox changes into flagSubject. Two
 * combineLatest chains merge these with the stored user info: one, after a debounce, fills
 * selectedSubject; the other fills the result that enables sending. A send click verifies the
 * first valid address; when verification finishes, subscribeToSearch waits for the pending ticket
 * ids and query and gifts them. Every subscription runs on the io scheduler and is held in
 * disposables until onCleared.
 */
package app.gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import android.app.Activity
import io.reactivex.rxjava3.core.Observer
import app.account.model.AccountSource2
import app.base.InputValidator
import app.config.ComponentHolder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.functions.RecipientFlatMapper
import app.util3.SubjectUtils
import app.store.impl.DefaultStoreProvider
import app.parcel3.TaskHandler
import tickets2.TicketRepository
import app.util.LiveDataConverter
import app.util.StoreLists
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.mvvm.livedata.SingleLiveEvent
import co.zenbevo.android.lib.persistence.store.StoreManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeWhile
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import app.store.StoreProvider

/**
 * In init, config, preferences and accountProvider are cast to concrete types; any other
 * implementation throws ClassCastException during construction.
 */
class GiftingRecipientViewModel(
    val config: ComponentHolder,
    val preferences: StoreManager,
    val dataSource: TicketRepository,
    val accountProvider: AccountSource2
) : BaseViewModel() {
    /**
     * Holds every subscription this class opens, so onCleared can dispose them all at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Receives ticket id lists through getTicketIds; since it is a BehaviorSubject,
     * subscribeToSearch sees ids sent before it subscribed.
     */
    val pendingSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    /** The gift flow's state: the progress state while the recipient is checked, then sent, verify or error. */
    val pendingLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * One-shot events carrying a nullable resource id; the same object is errorEvents and the
     * source of getErrorMessage.
     */
    val errorLiveData: SingleLiveEvent<Int?> = SingleLiveEvent<Int?>()
    /**
     * Starts as "" and gets each recipient edit; a BehaviorSubject, so new subscribers get the
     * current text at once.
     */
    val queryInputSubject: BehaviorSubject<String>
    val selectedSubject: BehaviorSubject<Optional<String>>
    /** The recipient check's message against the signed-in account (selectedSubject); cleared when the recipient text changes. */
    val signInResultHandler: BehaviorSubject<Optional<String>> get() = selectedSubject
    /**
     * Checkbox state, starting false; it feeds only the send-enabled chain.
     */
    val flagSubject: BehaviorSubject<Boolean>
    val errorEvents: SingleLiveEvent<Int?>
    /**
     * Seeded once from the store in init with the saved recipients.
     */
    val recipientsLiveData: MutableLiveData<List<String>>
    /**
     * These three views drop consecutive equal values, so observers are not re-notified with the
     * same state.
     */
    val selectedLiveData: LiveData<Optional<String>>
    val flagLiveData: LiveData<Boolean>
    val resultLiveData: LiveData<Boolean>

    init {
        val storedList = StoreLists.getList((preferences as DefaultStoreProvider).getStore(StoreManager.StoreType.USER), "GIFTING_SAVED_RECIPIENTS_KEY")
        // A missing stored list becomes an empty list of suggestions, never null.
        val initSavedList = storedList ?: emptyList()
        val savedRecipientsLiveData = MutableLiveData(initSavedList)

        this.queryInputSubject = BehaviorSubject.createDefault("")
        this.selectedSubject = BehaviorSubject.createDefault(Optional.empty<String>())
        this.flagSubject = BehaviorSubject.createDefault(false)
        // Kept local, so it is reachable only through resultLiveData and getSendEnabled.
        val resultSubject = BehaviorSubject.createDefault(false)
        this.errorEvents = errorLiveData
        this.recipientsLiveData = savedRecipientsLiveData

        selectedLiveData = LiveDataConverter.toLiveData(selectedSubject.distinctUntilChanged())
        flagLiveData = LiveDataConverter.toLiveData(flagSubject.distinctUntilChanged())
        resultLiveData = LiveDataConverter.toLiveData(resultSubject.distinctUntilChanged())

        val userManager = accountProvider as ZenbeVoUserManager
        val settings = (config as AppClientConfig).config as RemoteConfigSettings
        // combineLatest emits only after all three sources have emitted; the debounce passes the
        // text only after placesSearchDebounceMs without a new edit. With 300 ms, typing a, ab,
        // abc quickly sends only abc.
        val selection = Observable.combineLatest(
            userManager.observeStoredUserInfo().map(RecipientPredicates.SELECTION_EMAIL).distinctUntilChanged(),
            queryInputSubject.debounce(settings.placesSearchDebounceMs, TimeUnit.MILLISECONDS, Schedulers.computation()),
            TaskHandler(15, this)
        )
        val scheduler = Schedulers.io()
        // Both subscribing and observing happen on io, so selectedSubject is fed off the main
        // thread.
        val selectionObservable = selection.subscribeOn(scheduler).observeOn(scheduler)
        val selectionObserver = SubjectUtils.observerFor(selectedSubject)
        selectionObservable.subscribe(selectionObserver)
        // The forwarding observer is itself the disposable, so adding it here stops the chain in
        // onCleared.
        disposables.add(selectionObserver)

        // This chain has no debounce, so send-enabled follows every keystroke and checkbox toggle.
        val resultObservable = Observable.combineLatest(
            userManager.observeStoredUserInfo().map(RecipientPredicates.RESULT_EMAIL).distinctUntilChanged(),
            queryInputSubject,
            flagSubject,
            RecipientCombiner(this)
        ).subscribeOn(scheduler).observeOn(scheduler)
        val resultObserver = SubjectUtils.observerFor(resultSubject)
        resultObservable.subscribe(resultObserver)
        disposables.add(resultObserver)
    }

    // Returns the string resource of the validation error for the input, or null when there is none.
    fun validateRecipientName(reference: String, input: String): Int? {
        var error: Int? = null
        // Empty or whitespace-only input gives no error, so a blank field is never flagged.
        if (!input.isBlank()) {
            // This exact, case-sensitive match is checked before the validity check, so input
            // equal to the reference gets this error even if it is also invalid.
            if (input == reference) {
                error = 2132017736
            } else if (!InputValidator.isValid(input)) {
                error = 2132017738
            }
        }
        return error
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposing ends every io subscription; RxJava's CompositeDisposable also disposes at once
        // anything added after this.
        disposables.dispose()
    }

    fun subscribeToSearch() {
        // Each takeWhile ends its stream at the first value that fails its predicate.
        val pendingWhile = ObservableTakeWhile(this.pendingSubject, RecipientPredicates.PENDING_ACTIVE)
        val queryWhile = ObservableTakeWhile(this.queryInputSubject, RecipientPredicates.QUERY_ACTIVE)
        val combined = Observables.combineLatest(pendingWhile, queryWhile)
        val scheduler = Schedulers.io()
        val observeOn = combined.subscribeOn(scheduler).observeOn(scheduler)
        // Takes the first combined pair; if a stream ends before both have emitted, the Single
        // fails with NoSuchElementException and the second consumer gets it.
        val single = ObservableElementAtSingle(observeOn, 0L, null)
        val mapper = RecipientFlatMapper(18, this)
        // Each call adds another one-shot subscription, so calling it twice can run the flat-map
        // twice.
        val disposable = SingleFlatMap(single, mapper).subscribeBy(RecipientConsumer(this, 0), RecipientConsumer(this, 1))
        this.disposables.add(disposable)
    }

    override fun getState(): MutableLiveData<Any> = pendingLiveData

    // The ids become the pending list that subscribeToSearch gifts.
    override fun getTicketIds(): Observer<in List<String>> = pendingSubject

    /** The screen's other failures: none, as the error states' failures are shown by GiftTicketStateObserver. */
    override fun getErrors(): LiveData<Throwable> = MutableLiveData()

    /**
     * Send is enabled by the RecipientCombiner result, not by the selection chain.
     */
    override fun getSendEnabled(): LiveData<Boolean> = resultLiveData

    // Built once, so the screen observes the same live data on every recomposition.
    private val errorMessages: LiveData<Optional<Int>> = errorLiveData.map { Optional.ofNullable(it) }

    override fun getErrorMessage(): LiveData<Optional<Int>> = errorMessages

    /**
     * Shows the list loaded in init.
     */
    override fun getSuggestions(): LiveData<List<String>> = recipientsLiveData

    override fun getIsChecked(): LiveData<Boolean> = flagLiveData

    /**
     * Each edit feeds both combineLatest chains and any pending subscribeToSearch or send
     * verification.
     */
    override fun onRecipientChanged(recipient: String) = queryInputSubject.onNext(recipient)

    override fun onCheckedChanged(checked: Boolean) = flagSubject.onNext(checked)

    // Verifies the entered address while it is a valid email, as GiftTicketClickAction kind 0 does.
    override fun onSendClicked() {
        val scheduler = Schedulers.io()
        // The subject replays the current text; if that text fails the email filter, the stream
        // completes empty and the error handler gets NoSuchElementException.
        val validEmails = ObservableTakeWhile(queryInputSubject.subscribeOn(scheduler).observeOn(scheduler), GiftTicketEmailFilter.emailValidityFilterAlt)
        val firstEmail = ObservableElementAtSingle(validEmails, 0L, null)
        // The success handler is built with 2 and the error handler with 3, both bound to this
        // view model.
        disposables.add(SingleFlatMap(firstEmail, RecipientVerifier(this)).subscribeBy(GiftTicketResultHandler(this, 2), GiftTicketResultHandler(this, 3)))
    }

    /**
     * The activity is not used; finishing verification starts the gift through subscribeToSearch.
     */
    override fun onVerifyFinished(activity: Activity) = subscribeToSearch()

    // Declining the unknown recipient sends nothing; the entered address stays for editing.
    override fun onVerifyCanceled() {}
}
