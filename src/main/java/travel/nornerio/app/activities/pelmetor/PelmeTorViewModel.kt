/*
 * Holds the token list screen's data and edit state. The repository's token stream feeds a
 * subject. That subject is combined with an edit flag and posted as the list state. Token types
 * are fetched on their own and posted as a separate state after mapping. The list on screen is
 * kept apart from the loaded list in displayedTokens, with the previous list in pendingTokens for
 * undo. saveEdits compares the two lists to build one update request. A successful save ends edit
 * mode.
 */
package travel.nornerio.app.activities.pelmetor

import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import extensions.combineLatest
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListDelete
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListRequest
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import repository.TravelTokenRepository
import resource.InitialResource
import app.resource.Resource
import app.resource.LoadingState
import app.resource.Success
import app.support.groupDigits
import app.util2.ResourceStateUtil
import app.callbacks.TravelTokenMapper
import app.callbacks.EditingViewState
import app.callbacks.ListViewState
import tokens.TravelTokensViewModelBase
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken

class PelmeTorViewModel(
    val repository: TravelTokenRepository
) : TravelTokensViewModelBase() {

    /**
     * Has no value until the repository stream first emits. Until then the combined list state is
     * never built.
     */
    val tokenListSubject: BehaviorSubject<Resource<TravelTokenListModel>> = BehaviorSubject.create()
    /**
     * Starts at InitialResource(null), so the type list state has a value before any fetch.
     */
    val tokenStateSubject = BehaviorSubject.createDefault<Resource<*>>(InitialResource(null))

    val hasUnsavedEdits: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val tokenListState = MutableLiveData(EditingViewState())

    /** The token list as the list screen shows it. */
    val state: MutableLiveData<EditingViewState>
        get() = tokenListState
    val tokenTypesState = MutableLiveData(ListViewState())
    /**
     * Null means the screen shows the loaded list unchanged.
     */
    var displayedTokens: List<TravelToken>? = null
    /**
     * The list to go back to after a deletion, or null when there is nothing to undo.
     */
    var pendingTokens: List<TravelToken>? = null

    val disposables = CompositeDisposable()

    override fun getTokenTypes(): MutableLiveData<EditingViewState> = tokenListState

    init {
        loadTokens()
        loadTokenTypes()

        // Repository values, errors and completion all go straight to the subject.
        repository.tokenListStream()
            .subscribe(tokenListSubject::onNext, tokenListSubject::onError, tokenListSubject::onComplete)
            .addTo(disposables)
        // combineLatest emits only once both sources have a value. It then emits again on every
        // new list resource or change of the edit flag. distinctUntilChanged stops repeated equal
        // flags, such as two enableEditMode calls, from posting again. postValue lets this run on
        // any thread.
        disposables.add(
            combineLatest(tokenListSubject, hasUnsavedEdits.distinctUntilChanged()) { resource, editing ->
                EditingViewState(resource is LoadingState<*>, editing, resource.get()?.items.orEmpty().mapNotNull(::toTravelToken), ResourceStateUtil.exceptionOf(resource))
            }.subscribeBy(onNext = { tokenListState.postValue(it) })
        )
        disposables.add(
            tokenStateSubject.map(TravelTokenMapper.MAPPER)
                .subscribeBy(onNext = { tokenTypesState.postValue(it as ListViewState) })
        )
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    override fun onResume() {
        // Brings back a kept earlier list, in the same way as undoDelete.
        pendingTokens?.let { displayedTokens = it }
        pendingTokens = null
    }

    override fun onRestart() {
        loadTokens()
    }

    override fun onReset() {
        displayedTokens = null
        // Clears the on-screen changes and goes into edit mode.
        hasUnsavedEdits.onNext(true)
    }

    override fun discardEdits() {
        hasUnsavedEdits.onNext(false)
        displayedTokens = null
    }

    override fun updateTokens(tokens: List<TravelToken>) {
        val model = tokenListSubject.value?.get()
        val list = model?.items
        // A size change means a token was added or deleted. For example, 3 loaded and 2 given
        // keeps the previous list for undo. Renames and moves keep the same size and leave
        // pendingTokens as it was.
        if (tokenListSubject.value == null || model == null || list == null || tokens.size != list.size) {
            // Keeps the list that was on screen before this update, falling back to the loaded
            // list mapped for display.
            pendingTokens = displayedTokens ?: list?.mapNotNull(::toTravelToken)
        }
        displayedTokens = tokens
    }

    /** Loads the token list again (the list's retry). */
    fun refreshTokenList() = loadTokens()

    /** Loads the token types again (the type list's retry). */
    fun refreshTokenTypeList() = loadTokenTypes()

    /** The list as edited on screen (renamed, moved or with a token deleted). */
    fun editTokens(tokens: List<TravelToken>) = updateTokens(tokens)

    /** Starts editing the list: the state reports editing until the edits are saved or dropped. */
    fun enableEditMode() {
        hasUnsavedEdits.onNext(true)
    }

    /** Brings back the list from before a token was deleted (kept in pendingTokens by updateTokens). */
    fun undoDelete() {
        pendingTokens?.let { displayedTokens = it }
        pendingTokens = null
    }

    /**
     * Saves the list as edited (nicknames, order, deleted tokens) at the backend, which sends the
     * saved list back; editing ends once it is saved. The result: success, or the failure.
     */
    fun saveEdits(): Single<Result<Unit>> {
        // Example: loaded [A, B, C] with shown [C, A] gives updates C at 0 and A at 1, and deletes
        // B. Shown tokens that are not in the loaded list are left out.
        val loaded = tokenListSubject.value?.get()?.items.orEmpty()
        val shown = displayedTokens ?: loaded.mapNotNull(::toTravelToken)
        val request = ModifyTravelTokenListRequest(
            update = shown.mapIndexedNotNull { index, token ->
                loaded.firstOrNull { it.travelTokenId == token.travelTokenId }?.let { ModifyTravelTokenListUpdate(token.travelTokenId, it.type, token.name, index) }
            },
            delete = loaded.filter { model -> shown.none { it.travelTokenId == model.travelTokenId } }
                .map { ModifyTravelTokenListDelete(it.travelTokenId, it.type) }
        )
        // Failures become a failed Result, so the Single itself does not error. Only a success
        // clears the edits.
        return repository.modifyPelmeTor(request)
            .toSingleDefault(Result.success(Unit))
            .onErrorReturn { Result.failure(it) }
            .doOnSuccess { if (it.isSuccess) discardEdits() }
    }

    fun loadTokens() {
        // The result is dropped and errors are ignored. The list state changes only through
        // tokenListStream.
        repository.refreshRegisteredTokens()
            .flatMapCompletable { Completable.complete() }
            .onErrorComplete()
            .subscribe()
            .addTo(disposables)
    }

    fun loadTokenTypes() {
        // Each fetch resets the state to InitialResource(null). An error resets it again, so a
        // failed fetch looks the same as one that has not loaded.
        repository.getTokenTypes()
            .doOnSubscribe { tokenStateSubject.onNext(InitialResource(null)) }
            .subscribeBy(
                onError = { tokenStateSubject.onNext(InitialResource(null)) },
                onSuccess = { tokenStateSubject.onNext(Success(it.items)) }
            )
            .addTo(disposables)
    }

    /**
     * A registered token as the list shows it: a smartcard by its card type name (else the
     * description) and grouped card number, a contactless token by its scheme (else the type).
     */
    private fun toTravelToken(token: TravelTokenModel): TravelToken? = when (token.type) {
        // An absent smartcard falls back to the description for the name and to an empty number.
        TravelTokenType.Smartcard -> TravelToken.Smartcard(
            token.travelTokenId,
            token.nickname,
            token.smartcard?.cardTypeName ?: token.description,
            token.smartcard?.smartcardNumber?.groupDigits().orEmpty(),
            token.icon.iconKey,
            token.smartcard?.smartcardId
        )
        // Without a scheme, the type's enum name is shown instead.
        TravelTokenType.Contactless -> TravelToken.Contactless(
            token.travelTokenId,
            token.nickname,
            token.scheme ?: token.type.name,
            token.description,
            token.icon.iconKey
        )
    }
}
