package app.di3

import app.account.model.AccountSource2
import accountflow.AccountFollowUp
import accountflow.AccountStep
import android.app.Application
import app.auth.result.AuthResult
import app.auth.result.CancelledResult
import app.auth.result.ErrorResult
import app.auth.result.InProgressResult
import app.auth.result.SuccessResult
import co.zenbevo.android.lib.account_api.impl.UserManagerImpl
import co.zenbevo.android.lib.firebase_utx.crashlytics.CrashReporter
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.mvvm.livedata.EventLiveData
import config.ComponentHolder
import fallback.FallbackStateFunction
import federation.FederatedSignInStep
import federation.FederatedSignInOption
import app.di.GoogleAuthSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import logs.LogEntry
import logs.Logger
import app.logging2.RxLogging
import mappers.SingleMapper
import observers.StateObserver
import providers.DefaultAuthProvider
import app.auth.ReadOnlyCollection
import session.SessionRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import app.account.model.UserInfo
import app.auth.result.AuthProvider
import susi.SignInState
import susi.UnverifiedState
import androidx.lifecycle.AndroidViewModel

/**
 * Exposes sign-in, provider and error state as event live data, all fed by Rx chains held in
 * disposables.
 */
open class LoginViewModel(application: Application,
                          val userManager: AccountSource2,
                          configHolder: ComponentHolder,
                          val sessionStore: ReadOnlyCollection)
    : AndroidViewModel(application) {

    val resultSubject = BehaviorSubject.create<Any>()

    /**
     * The create-password screen's password edits ([resultSubject]): the password once it reaches
     * the minimum length, empty otherwise; the debounced chain in init checks its strength.
     */
    @Suppress("UNCHECKED_CAST")
    val passwordChanges: BehaviorSubject<java.util.Optional<String>>
        get() = resultSubject as BehaviorSubject<java.util.Optional<String>>

    val disposables = CompositeDisposable()

    val signInState = EventLiveData<SignInState>()
    val providerState = EventLiveData<Any>()
    val errorState = EventLiveData<Any>()

    /** One-off events of the sign-in screens: a password reset under way, the forgot-password screen chosen. */
    val singleEvent = EventLiveData<Any>()

    /** The user manager, through which the forgot-password screen reaches the account API. */
    val accountApi: UserManagerImpl
        get() = userManager as UserManagerImpl

    /** The user manager, as the sign-in screen signs in through it. */
    val accountManager: AccountSource2
        get() = userManager

    /** [disposables] under the name the sign-in screen adds its sign-in to. */
    val compositeDisposable: CompositeDisposable
        get() = disposables

    private val settingsHolder: ComponentHolder = configHolder

    /** One federated sign-in choice for each Google provider of [sessionStore], as the sign-in screen builds its launchers. */
    val allFederatedSignInOptions: List<FederatedSignInOption>
        get() = sessionStore.providers.filterIsInstance<GoogleAuthSource>().map(::FederatedSignInOption)

    /** A provider's button was tapped: the sign-in screen starts that provider's sign-in. */
    fun selectProvider(provider: AuthProvider) {
        signInState.postValue(ActivateProviderState(provider))
    }

    /**
     * A password sign-in loaded [user]: done, unless the app requires a verified email address
     * and the user's is not verified yet.
     */
    fun onSignInSuccess(user: UserInfo) {
        if (settingsHolder.config.requireUserVerified && !user.emailVerified) {
            signInState.postValue(UnverifiedState)
        } else {
            signInState.postValue(LoginComplete(user.firstName))
        }
    }

    /** A password reset failed: posted, as the other reset states are, on [errorState]. */
    fun onResetPasswordError(error: Throwable) {
        errorState.postValue(SignInError(error))
    }

    /** The reset email was sent. */
    fun onResetPasswordComplete() {
        errorState.postValue(ResetComplete)
    }


    /**
     * Values pushed to resultSubject are debounced by the configured delay. switchMapSingle drops
     * an unfinished inner Single when a newer value arrives, so only the latest result reaches
     * signInState.
     */
    init {
        val appConfig = configHolder.config
        disposables.add(
                resultSubject
                        .observeOn(Schedulers.io())
                        .debounce(appConfig.debounceDurationInMs, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .switchMapSingle(SingleMapper(16, this))
                        .subscribeBy(onNext = LoginResultHandler(this, 0))
        )
    }

    final override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Every branch yields a Maybe. InProgressResult yields an empty one, so nothing is emitted for
     * it.
     */
    fun handleLoginResult(result: AuthResult) {
        val state: Maybe<Any> = when (result) {
            is SuccessResult -> {
                val userManager = this.userManager as UserManagerImpl
                val readiness = userManager.awaitReady()
                val sessionRepository = userManager.sessionSource as SessionRepository
                val session = sessionRepository.observeSession()
                        .firstOrError()
                        .flatMap(FederatedSignInStep(sessionRepository, 29, result))
                // delaySubscription holds the whole chain until readiness signals, so the sign-in
                // steps never run before the manager is ready.
                RxLogging.logDispose(session, "ZenbeVoUserManager sign in fed")
                        .flatMap(AccountStep(userManager, 2))
                        .flatMap(AccountFollowUp(userManager, 3))
                        .delaySubscription(readiness)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(ResultMapper.STATE_MAPPER)
                        .onErrorReturn(FallbackStateFunction(this, 25, result))
                        .toMaybe()
            }
            is CancelledResult -> {
                val level = LogLevel.INFO
                val sourceClass = javaClass
                if (Logger.isEnabled(level)) {
                    // The stack trace is captured only when INFO logging is enabled, and it
                    // locates the calling method and line.
                    val stackTrace = Throwable().stackTrace
                    // Frame at depth 4, or the outermost one for shorter traces
                    val element = if (stackTrace.isEmpty()) {
                        null
                    } else if (stackTrace.size <= 4) {
                        stackTrace[stackTrace.size - 1]
                    } else {
                        stackTrace[4]
                    }
                    val message = "${(result.provider as DefaultAuthProvider).config.displayName} login cancelled"
                    Logger.log(LogEntry(message, level, Date(), Thread.currentThread().id,
                            Thread.currentThread().name, null, null, sourceClass,
                            element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }
                // Cancellation files no crash report, unlike the error branch.
                Maybe.just(FederatedLoginCancelled)
            }
            is ErrorResult -> {
                val level = LogLevel.INFO
                val sourceClass = javaClass
                if (Logger.isEnabled(level)) {
                    val stackTrace = Throwable().stackTrace
                    // Frame at depth 4, or the outermost one for shorter traces
                    val element = if (stackTrace.isEmpty()) {
                        null
                    } else if (stackTrace.size <= 4) {
                        stackTrace[stackTrace.size - 1]
                    } else {
                        stackTrace[4]
                    }
                    val message = "${(result.provider as DefaultAuthProvider).config.displayName} login error"
                    Logger.log(LogEntry(message, level, Date(), Thread.currentThread().id,
                            Thread.currentThread().name, null, null, sourceClass,
                            element?.methodName ?: "n/a", element?.lineNumber ?: -1))
                }
                val error = result.error
                if (error != null) {
                    // Only a non-null error is reported.
                    CrashReporter.reportError(getApplication<Application>(), error, true)
                }
                // With no error, an IllegalStateException is posted instead, so the state always
                // carries a throwable.
                Maybe.just(FederatedLoginError(error ?: IllegalStateException()))
            }
            is InProgressResult -> {
                Maybe.empty()
            }
        }
        // The subscription is kept in disposables so it ends together with the others.
        val disposable = state.subscribeBy(onSuccess = StateObserver(11, this))
        disposables.add(disposable)
    }
}
