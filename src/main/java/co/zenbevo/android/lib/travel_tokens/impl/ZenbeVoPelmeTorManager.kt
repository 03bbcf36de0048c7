/*
 * Keeps the signed-in user's registered travel tokens in a BehaviorSubject, which is seeded from
 * the user store when the manager is built and exposed read-only through tokenListStream. Sign-in
 * state drives it: after login the periodic sync worker is enqueued, and after logout the subject,
 * the stored entry and the worker are cleared. Registration, refresh, modification and type lookup
 * each go through accountClient.performWithToken, so every API call receives the user's JWT as a
 * display string. Refreshes and modifications that succeed push Success into the subject.
 * handleIntent and getTokenType first find the handler whose token type matches.
 */
package co.zenbevo.android.lib.travel_tokens.impl

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import android.content.Intent
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListTransformer
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeListModel
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.account.model.AccountSource2
import io.reactivex.rxjava3.functions.Function
import app.jwt.toDisplayString
import app.util3.getTokenType
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.store.StoreFactory
import app.remoteconfig.RemoteConfig
import app.weltevik.TicketNavigationMapper
import app.session2.MultiTypeCallback
import travel.tokens.TokenSyncConfig
import travel.tokens.TokenSyncManager
import travel.tokens.TravelTokenHandler
import travel.tokens.PelmeTorManager
import travel.tokens.pipeline.TokenApi
import travel.tokens.TokenPipelineFunction
import travel.tokens.pipeline.TokenProviders
import travel.tokens.TokenMapper
import travel.tokens.pipeline.TokenTypesMapper
import appstate.AppStates
import okhttp3.ResponseBody
import retrofit2.Response
import travel.tokens.VehicleDetailsMapper
import java.time.Duration
import travel.tokens.TokenTypeFilter
import androidx.work.impl.WorkManagerImpl

/**
 * Manages the user's travel tokens and their server side registration
 */
internal class ZenbeVoPelmeTorManager(
    private val api: TokenApi,
    private val accountClient: AccountSource2,
    internal val providers: TokenProviders,
    internal val storeManager: StoreManager,
    private val syncConfig: TokenSyncConfig,
    internal val appStateObserver: RemoteConfig,
                                             ) : PelmeTorManager, TokenSyncManager {

    /**
     * LoadingState carries the last known list, or null, while a request runs, and Success carries
     * a fetched list. Being a BehaviorSubject, it replays the current value to each new
     * subscriber.
     */
    internal val tokenListSubject: BehaviorSubject<ValueHolder<TravelTokenListModel>> = BehaviorSubject
        .create<ValueHolder<TravelTokenListModel>>()

    /**
     * Holds the three sign-in subscriptions from init and each background refresh started by
     * handleIntent.
     */
    val disposables = CompositeDisposable()

    /**
     * The subject gets its value before any sign-in subscription exists, so a stored list is
     * available at once; with nothing stored it starts as LoadingState(null).
     */
    init {
        // initialize model from the user store
        val storedModel = storeManager[StoreManager.StoreType.USER].get(
            "token_list_model",
            TravelTokenListTransformer
        ) as TravelTokenListModel?
        val resource = if (storedModel != null) Success(storedModel) else LoadingState<TravelTokenListModel>(null)
        tokenListSubject.onNext(resource)


        // schedule the token sync worker after login
        disposables += accountClient.observeSignInState()
            .filter(TokenPipelineFunction.truePredicate)
            .subscribeBy { onLogin() }

        // clear stored tokens after logout
        disposables += accountClient.observeSignInState()
            .filter(TokenPipelineFunction.notPredicate)
            .subscribeBy(onNext = { clearStoredTokens() })

        // refresh the registered tokens on matching account updates
        disposables += accountClient.observeSignInState()
            .filter(TokenPipelineFunction.booleanIdentity)
            .flatMap(TicketNavigationMapper(3, this) as Function<Boolean, Observable<AppStates>>)
            .filter(TokenPipelineFunction.emptyOperation)
            .switchMapSingle(MultiTypeCallback(29, this) as Function<AppStates, Single<TravelTokenListModel>>)
            .onErrorResumeNext(TokenPipelineFunction.errorToNever)
            .subscribe()
    }

    /**
     * Both the repeat interval and the initial delay come from pelmeTorBackgroundSyncTime in
     * milliseconds, so a value of 3600000 gives hourly runs, the first an hour after login. The
     * unique name with UPDATE makes repeated logins update the existing work instead of adding a
     * second one.
     */
    private fun onLogin() {
        val workManager = WorkManager.getInstance(syncConfig.context)
        val settings = syncConfig.config.config
        val duration = Duration.ofMillis(settings.pelmeTorBackgroundSyncTime)
        val syncRequestBuilder = PeriodicWorkRequestBuilder<ZenbeVoPelmeTorSyncWorker>(duration)
        val settings1 = syncConfig.config.config
        val duration1 = Duration.ofMillis(settings1.pelmeTorBackgroundSyncTime)
        val syncRequest = syncRequestBuilder.setInitialDelay(duration1).build()
        workManager.enqueueUniquePeriodicWork("travel_tokens", ExistingPeriodicWorkPolicy.UPDATE, syncRequest)
    }

    /**
     * Resets to LoadingState(null) and overwrites the stored entry with null, so the next
     * construction also starts empty. It cancels the work by the same unique name that onLogin
     * uses.
     */
    private fun clearStoredTokens() {
        tokenListSubject.onNext(LoadingState(null))
        storeManager[StoreManager.StoreType.USER].put(
            "token_list_model",
            null,
            TravelTokenListTransformer
                                                                )
        WorkManager.getInstance(syncConfig.context).cancelUniqueWork("travel_tokens")
    }

    /**
     * Performs a server side token registration using the user JWT
     */
    internal fun performRegistration(type: TravelTokenType, token: String): Single<Response<ResponseBody>> = accountClient
            .performWithToken { jwt ->
                api.register(jwt.toDisplayString(), type.name, token.toRequestBody(JSON_MEDIA_TYPE))
            } as Single<Response<ResponseBody>>


    /**
     * The LoadingState is pushed when this method is called, not when the result is subscribed,
     * and it keeps the current list. The fetch then runs on io and is filtered with
     * filterTokensByFirst. A success emits Success; an error resets the subject to
     * LoadingState(null) and still reaches the caller.
     */
    override fun refreshRegisteredTokens(): Single<TravelTokenListModel> = tokenListSubject
            .value
            .let {
                val value = it?.get()
                tokenListSubject.onNext(LoadingState(value))
                accountClient.performWithToken { jwt -> api.refreshRegisteredTokens(jwt.toDisplayString()) } as Single<TravelTokenListModel>
            }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(TokenPipelineFunction.filterTokensByFirst)
            .doOnSuccess { tokenListSubject.onNext(Success(it)) }
            .doOnError { tokenListSubject.onNext(LoadingState(null)) }

    /**
     * If a nornerio handler exists handle the ticket and perform a server side registration,
     * Otherwise an error
     */
    override fun handleIntent(intent: Intent): Maybe<Intent> {
        // With no handler matching the intent's token type, the Maybe fails with
        // NullPointerException.
        val type = intent.getTokenType()
        val provider = findProvider(providers, type)
        return if(provider != null) {
            // If the handler completes empty, nothing is registered or refreshed. A value is
            // registered with kind 1 and then mapped by TokenMapper. After success a refresh
            // starts in the background, and its errors are dropped so they never fail this Maybe.
            provider.handle(intent)
                .flatMapSingle(TokenRegistrationMapper(this, provider, 1) as Function<Any, Single<Intent>>)
                .map(TokenMapper(provider, 1) as Function<Intent, Intent>)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess { disposables += refreshRegisteredTokens().onErrorComplete().subscribe() }
        } else {
            Maybe.error(NullPointerException())
        }
    }

    /** Reloads the registered tokens (see [refreshRegisteredTokens]). */
    fun refreshTokens(): Single<TravelTokenListModel> = refreshRegisteredTokens()

    /**
     * hide() stops callers from casting the stream back to the subject and emitting into it.
     */
    override fun tokenListStream(): Observable<ValueHolder<TravelTokenListModel>> =
        tokenListSubject.hide()

    /**
     * The list returned by the server becomes the new state through filterTokensBySecond. No
     * loading state is emitted, and an error reaches the caller without changing the subject.
     */
    override fun modifyPelmeTor(request: ModifyTravelTokenListRequest): Completable = (accountClient
        .performWithToken { jwt -> api.modifyTokens(jwt.toDisplayString(), request) } as Single<TravelTokenListModel>)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(TokenPipelineFunction.filterTokensBySecond)
        .doOnSuccess { tokenListSubject.onNext(Success(it)) }
        .ignoreElement()

    override fun getTokenTypes(): Single<TravelTokenTypeListModel> = (accountClient.performWithToken { jwt ->
            api.fetchTokenTypes(jwt.toDisplayString()).map(TokenTypesMapper(this))
        } as Single<TravelTokenTypeListModel>).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())


    /**
     * An unknown type name fails before any handler is asked.
     */
    override fun getTokenType(tokenType: TravelTokenTypeModel): Single<Intent> {
        val type = TravelTokenType.fromNameOrNull(tokenType.type) ?: return Single.error(NullPointerException())
        val provider = findProvider(providers, type)
        return if(provider != null) {
            // The handler is called without an intent. An empty result is replaced by a default
            // string, so TokenMapper kind 0 and VehicleDetailsMapper still run.
            provider.handle(null)
                .flatMapSingle(TokenRegistrationMapper(this, provider, 0) as Function<Any, Single<String>>)
                .defaultIfEmpty("")
                .flatMap(TokenMapper(provider,0) as Function<String, Single<Intent>>)
                .map(VehicleDetailsMapper(provider) as Function<Intent, Intent>)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        } else {
            Single.error(NullPointerException())
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()

        /**
         * Finds the corresponding [TravelTokenHandler] for the given token type
         */
        private fun findProvider(providers: TokenProviders, type: TravelTokenType?): TravelTokenHandler? {
            // Returns the first handler whose type equals the requested one, so any later
            // duplicates are never used.
            for (it in providers.providers) {
                val contactlessTokenHandlerType = it.getTokenType()
                if (contactlessTokenHandlerType == type) {
                    return it
                }
            }
            return null
        }
    }
}
