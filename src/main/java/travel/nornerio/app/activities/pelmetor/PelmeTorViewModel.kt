package travel.nornerio.app.activities.pelmetor

import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import extensions.combineLatest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import repository.TravelTokenRepository
import resource.InitialResource
import app.resource.Resource
import app.callbacks.EditingViewState
import app.callbacks.ListViewState
import tokens.TravelTokensViewModelBase
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

class PelmeTorViewModel(
    val repository: TravelTokenRepository
) : TravelTokensViewModelBase() {

    /**
     * Has no initial value, so combineLatest emits nothing and tokenListState keeps its default
     * until the repository pushes a first list.
     */
    val tokenListSubject: BehaviorSubject<Resource<TravelTokenListModel>> = BehaviorSubject.create()
    /**
     * Seeded so tokenTypesState has a model before any load completes.
     */
    val tokenStateSubject = BehaviorSubject.createDefault<Resource<*>>(InitialResource(null))

    val hasUnsavedEdits: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val tokenListState = MutableLiveData(EditingViewState())
    val tokenTypesState = MutableLiveData(ListViewState())
    var displayedTokens: List<TravelToken>? = null
    var pendingTokens: List<TravelToken>? = null

    val disposables = CompositeDisposable()

    override fun getTokenTypes(): MutableLiveData<EditingViewState> = tokenListState

    init {
        // Loads start before the subscriptions below. The BehaviorSubjects keep the latest value
        // for them.
        loadTokens()
        loadTokenTypes()

        repository.tokenListStream().subscribe(tokenListSubject)
        disposables.add(
            combineLatest(tokenListSubject, hasUnsavedEdits.j()) { resource, editing ->
                EditingViewState(resource.model, editing)
            }.subscribeBy(onNext = { tokenListState.value = it })
        )
        disposables.add(
            tokenStateSubject.t { resource -> ListViewState(resource.model) }
                .subscribeBy(onNext = { tokenTypesState.value = it })
        )
    }

    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    /**
     * Promotes the remembered list once, then clears it.
     */
    override fun onResume() {
        displayedTokens = pendingTokens
        pendingTokens = null
    }

    override fun onRestart() {
        loadTokens()
    }

    /**
     * Clears the displayed list but raises the unsaved-edits flag, so the state reports editing.
     */
    override fun onReset() {
        displayedTokens = null
        hasUnsavedEdits.onNext(true)
    }

    override fun discardEdits() {
        hasUnsavedEdits.onNext(false)
        displayedTokens = null
    }

    /**
     * With no loaded list, or a size change (3 loaded, 4 given), the previous displayed list is
     * kept in pendingTokens for the next onResume.
     */
    override fun updateTokens(tokens: List<TravelToken>) {
        val model = tokenListSubject.value?.model
        val list = model?.tokens
        if (tokenListSubject.value == null || model == null || list == null || tokens.size != list.size) {
            pendingTokens = displayedTokens
        }
        displayedTokens = tokens
    }

    fun loadTokens() {
        repository.refreshRegisteredTokens()
            .flatMapCompletable { Completable.complete() }
            .g(Functions.g)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Each load resets the state first. A failure also resets it, so an error looks like not yet
     * loaded.
     */
    fun loadTokenTypes() {
        repository.getTokenTypes()
            .doOnSubscribe { tokenStateSubject.onNext(InitialResource(null)) }
            .subscribeBy(
                onError = { tokenStateSubject.onNext(InitialResource(null)) },
                onSuccess = { tokenStateSubject.onNext(it) }
            )
            .addTo(disposables)
    }
}
