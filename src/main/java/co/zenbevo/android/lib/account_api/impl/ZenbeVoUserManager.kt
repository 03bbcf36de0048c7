package co.zenbevo.android.lib.account_api.impl

import account.AccountRepository
import accountapi.UserApi
import co.zenbevo.android.lib.auth_api.TokenModel
import account.ApiFunction
import account.StateMapper
import account.UserInfoLoader
import account.UserInfoRefresher
import app.account.model.AccountSource
import app.account.model.AccountSource2
import app.account.model.BackgroundRefreshTask
import accountmodel.TokenStore
import app.account.model.UserInfo
import app.account.model.UserToken
import app.account.model.UserInfoMapper
import accountmodel.UserStateProvider
import accountupdate.AccountUpdateModel
import appstate.AppStateSource
import app.auth.AuthManager
import app.auth.RefreshingState
import auth.TokenError
import app.auth.TokenState
import authactions.AuthManagerAction
import authapi.AuthRepository
import app.di.GoogleAuthSource
import authsources.ProviderLogoutFallback
import agency.links.ActionConsumer
import app.logging2.LoggingAction
import app.logging2.LoggingConsumer
import app.logging2.RxLogging
import requests.UserInfoRequest
import runnables.ProviderLogoutRunnable
import storage.StoreProvider
import app.store.PreferencesStore
import app.store.StoreFactory
import userinfo.UserInfoRepository
import co.zenbevo.android.lib.lifecycle_utx.appState.ZenbeVoAppStateObserver
import co.zenbevo.android.lib.persistence.store.StoreManager

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.Clock

class ZenbeVoUserManager(
    val config: AccountSource,
    val api: AuthRepository,
    val storeManager: StoreProvider,
    val userInfoRepository: UserInfoRepository,
    val tokenStore: TokenStore,
    val clock: Clock,
    appStateSource: AppStateSource,
    /** The periodic user-info refresh: started when a user signs in, stopped on sign-out (ActionConsumer kind 7). */
    val refreshStore: BackgroundRefreshTask,
) : UserStateProvider, AccountSource2 {
    /**
     * Runs [action] with the first stored [UserInfo], completing through [UserInfoCompletableMapper].
     */
    override fun performWithUser(action: (UserToken) -> Completable): Completable {
        // Only the first stored value is used, so later store changes do not rerun the action.
        return observeStoredUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .firstOrError()
            .flatMapCompletable(UserInfoCompletableMapper(this, action))
    }

    /**
     * Call the [action] block with the currently stored [UserInfo] if it's valid. If it is not
     * valid then an immediate NetworkErrorException.Response will be returned with the status code 401
     */
    fun performWithTokenSingle(action: (UserToken) -> Any): Single<*> {
        // The action runs only if that first stored user is valid. Otherwise the Single fails with
        // a 401 response error.
        return observeStoredUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .firstOrError()
            .flatMap(AuthenticatedUserFunction(this, action))
    }

    override fun performWithToken(action: (UserToken) -> Any): Single<*> = performWithTokenSingle(action)

    override fun accountExists(email: String): Single<*> {
        return performWithTokenSingle { userInfo -> userInfoRepository.accountExists(userInfo, email) }
    }

    override fun deleteAccount(): Completable {
        return performWithUser { userInfo -> userInfoRepository.deleteAccount(userInfo) }
    }

    /**
     * The Single's value is discarded, so only success or failure reaches the caller.
     */
    override fun updateUser(update: AccountUpdateModel): Completable {
        return Completable.fromSingle(
            performWithTokenSingle(ZenbeVoUserManagerUpdateUser(this, update))
        )
    }

    /** Fetches the signed-in user's info and stores it; signed out gives UserInfo.EMPTY. */
    fun refreshUserInfo(): Single<UserInfo> = (api as AuthManager).tokenChanges
        .firstOrError()
        .flatMap(RefreshUserInfoFunction(this))

    override fun getCurrentUser(): Single<UserInfo> {
        return (api as AuthManager).tokenChanges
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(RefreshUserInfoFunction(this))
            .flatMap { UserInfoLoader(this, 1).apply(it) as Single<UserInfo> }
    }

    override fun logout(): Completable {
        val authManager = api as AuthManager
        // Every provider must be a GoogleAuthSource, or the cast throws. With no providers, the
        // merge completes at once.
        val completable = Completable.merge(authManager.tracker.map { provider ->
            Completable.fromRunnable(ProviderLogoutRunnable(17, provider as GoogleAuthSource))
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(ProviderLogoutFallback)
        }).doOnComplete(AuthManagerAction(3, authManager))
        val tag = RxLogging.TAG
        return completable.doOnComplete(LoggingAction(3, false))
            .doOnError(LoggingConsumer(5, false))
            .doOnSubscribe(LoggingConsumer(6, false))
            .doOnDispose(LoggingAction(4, false))
    }

    /** Whether the stored user's email is verified; false without a stored user. */
    /** Reloads the signed-in user from the account service, to see whether the email is verified now. */
    fun checkEmailVerified(): Single<UserInfo> = getCurrentUser()

    /** Signs the user out ([logout]). */
    fun signOut(): Completable = logout()

    fun isEmailVerified(): Boolean =
        (getUserStore().get("user_info_model", UserInfoMapper) as UserInfo?)?.emailVerified == true

    override fun isUserVerified(): Boolean {
        val validToken = when (val state = (api as AuthManager).tokenSubject.value) {
            // A missing token state or a token error counts as unverified. Refreshing and settled
            // states both check their token.
            null, is TokenError -> false
            is RefreshingState -> state.currentToken.hasTokens()
            is TokenState -> state.tokenModel.hasTokens()
        }

        // Both the token and the stored user must pass. A missing stored model gives false,
        // because null never equals true.
        return validToken &&
                (getUserStore().get("user_info_model", UserInfoMapper) as UserInfo?)?.isValid() == true
    }

    init {
        val disposable = CompositeDisposable()
        // Repeated identical app states are dropped, so they do not trigger another user refresh.
        // StateMapper reads the app.state objects, so the observer's enum is mapped onto them.
        val changed = (appStateSource as ZenbeVoAppStateObserver).states.distinctUntilChanged()
            .map<app.state.AppState> { if (it == appstate.AppStates.Foreground) app.state.AppStates else app.state.IdleAppState }
        val authManager = api as AuthManager
        val observable = Observable.combineLatest(changed, authManager.tokenChanges, StateMapper.OPTIONAL_USER)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap(UserInfoRefresher(this, 0) as Function<Any, Observable<Any>>)
        // switchMapSingle drops a pending request when a newer state arrives.
        disposable.add(observable.switchMapSingle(ApiFunction(this, 0) as Function<Any, Single<Any>>).subscribe())
        disposable.add(authManager.tokenChanges
            .observeOn(Schedulers.io())
            .subscribe(ActionConsumer(7, this)))
    }

    override fun resendVerificationEmail(): Completable {
        return performWithUser { userInfo -> userInfoRepository.resendVerificationEmail(userInfo) }
    }

    /** The account API and its config (the account repository, which Koin serves as this manager's AccountSource). */
    val accountService: AccountRepository
        get() = config as AccountRepository

    /** [config] (the account repository) under the name the create-password screen's actions read it. */
    val remoteManager: AccountSource get() = config

    /** The password sign-in at the token endpoint. */
    val userApi: UserApi
        get() = UserApi(api as AuthManager)

    /** Completes when a sign-in may start: once the stored token has been loaded. */
    fun prepareSignIn(): Completable = awaitReady()

    /** Makes [token] the session's token (the auth manager stores it) and hands it on. */
    fun storeSession(token: TokenModel): Single<TokenModel> = Single.fromCallable {
        (api as AuthManager).tokenSubject.onNext(TokenState(token))
        token
    }

    /** Fetches and stores the user that [token] signed in. */
    fun loadUser(token: TokenModel): Single<UserInfo> = refreshUserInfo()

    /** The auth manager, whose token state a sign-in reads and sets. */
    val sessionSource: AuthRepository
        get() = api

    /** Completes once the stored token has been loaded, so a sign-in does not race that load. */
    fun awaitReady(): Completable = (api as AuthManager).tokenSubject.firstOrError().ignoreElement()

    /** Stores [userInfo] under the key observeStoredUserInfo reads, then hands it on. */
    fun storeUserInfo(userInfo: UserInfo): Single<UserInfo> = Single.fromCallable {
        getUserStore().put("user_info_model", userInfo, UserInfoMapper)
        userInfo
    }

    /** Drops the dismissed disruption ids kept in the user's store; the global store's are cleared by the caller. */
    override fun restoreDisruptions(): Completable = Completable.fromAction {
        getUserStore().remove("dismissed_disruption_ids")
    }

    /** The signed-in user's store, which sign-out clears. */
    fun preferenceStore(): PreferencesStore = getUserStore()

    fun getUserStore(): PreferencesStore {
        // Requires storeManager to be a StoreFactory, or the cast throws.
        return (storeManager as StoreFactory).getStore(StoreManager.StoreType.USER)
    }

    override fun observeUserChanges(): Observable<Boolean> {
        return (api as AuthManager).tokenChanges
            .observeOn(Schedulers.io())
            .switchMap(UserInfoLoader(this, 0) as Function<Boolean, Observable<Boolean>>)
            .distinctUntilChanged()
    }

    override fun observeStoredUserInfo(): Observable<UserInfo> {
        // Uses the same "user_info_model" key that isUserVerified reads, so the two must stay in
        // step.
        return getUserStore().observe("user_info_model", UserInfoMapper)
            .map(StateMapper.USER_OR_DEFAULT as Function<Any, UserInfo>)
    }

    /** [observeUserChanges] under the name the gifting checkout reads it. */
    fun userChanges(): Observable<Boolean> = observeUserChanges()

    /** [observeStoredUserInfo] under the name the gifting checkout reads it. */
    fun accountChanges(): Observable<UserInfo> = observeStoredUserInfo()

    /** Signed in: a token that holds and a valid stored user, as [isUserVerified] checks. */
    fun isLoggedIn(): Boolean = isUserVerified()

    /** [performWithTokenSingle]: runs [action] with the stored user's token (a 401 error without a valid user). */
    fun withUser(action: (UserToken) -> Any): Single<*> = performWithTokenSingle(action)

    companion object {

        @JvmStatic
        fun fetchUserInfo(
            manager: ZenbeVoUserManager,
            userInfo: UserInfo?,
        ): Single<UserInfo> {
            // If the request completes without a value, UserInfo.EMPTY is emitted instead. Errors
            // still pass through.
            val observed = Maybe.create<UserInfo>(UserInfoRequest(manager, 11, userInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            val tag = RxLogging.TAG
            return observed
                .doOnComplete(LoggingAction(0))
                .doOnSuccess(LoggingConsumer(2))
                .doOnError(LoggingConsumer(3))
                .doOnSubscribe(LoggingConsumer(4))
                .doOnDispose(LoggingAction(2)) // Switch map will cancel previous, dropping all updates if a new one comes in
                .switchIfEmpty(Single.just(UserInfo.EMPTY))
        }
    }
}
