package app.auth

import app.auth.api.AuthConfig
import app.auth.api.AuthRepository
import app.maps.listeners.TaggedDelegate
import app.scheduling.WorkCallable
import app.store.StoreProvider
import co.zenbevo.android.lib.auth_api.TokenModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.mixed.ObservableSwitchMapSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import kotlin.jvm.internal.Ref

/**
 * Manages authentication state by loading the token from the store and providing the current
 * token in an observable value, such that it updates as the internal value is updated.
 */
@Suppress("UNCHECKED_CAST")
class AuthManager(
    @JvmField val config: AuthConfig,
    @JvmField val storage: StoreProvider,
    @JvmField val tracker: ReadOnlyCollection,
    @JvmField val clock: Clock
) : AuthRepository {
    /**
     * Backing subject for the authentication state. The token is first loaded from the storage
     * system when the manager is set up.
     */
    @JvmField
    val tokenSubject: BehaviorSubject<AuthState> = BehaviorSubject.create()

    /** The store the token model is kept in, as the token load (WorkCallable) reads it. */
    val storeManager: StoreProvider
        get() = storage

    /** The token state as it changes, from the stored one on: the session a sign-in starts from. */
    fun observeSession(): Observable<AuthState> = tokenSubject

    /**
     * Whether the current token is valid, in an observable state that only publishes changes.
     */
    override val tokenChanges: Observable<Boolean>
        get() {
            // Error states emit nothing here, and distinctUntilChanged drops repeats. Only a
            // switch between valid and invalid is published.
            val mapper = AuthMappers.STATE_TO_OBSERVABLE
            return tokenSubject
                .switchMap(mapper as Function<AuthState, Observable<TokenModel>>)
                .map(AuthMappers.TOKEN_IS_VALID as Function<TokenModel, Boolean>)
                .distinctUntilChanged()
        }

    /**
     * Helper for writing actions that require authorisation.
     * Runs [operation] with the first token taken from the authentication state.
     *
     * If the token is valid and expires within the next 5 minutes, a refresh is requested once by
     * publishing a refreshing state, and the operation waits for the next token. An error state
     * is passed on as an error.
     *
     * @param operation The function to run, consumes a [TokenModel] and returns a [Single]
     */
    override fun <T : Any> whenAuthorized(operation: (TokenModel) -> Single<T>): SingleFlatMap<TokenModel, T> {
        // A fresh flag is created per call, so each whenAuthorized call can request at most one
        // refresh.
        val ref = Ref.BooleanRef()
        ref.element = true
        val mapper = DispatchAdapter(this, 0, ref)
        val subject = tokenSubject
        // Switching drops the pending Single whenever a new state arrives. This lets a
        // never-emitting result be replaced by the next token.
        val switched = ObservableSwitchMapSingle(
            subject,
            mapper as Function<AuthState, SingleSource<TokenModel>>, false
        )
        val firstToken = ObservableElementAtSingle(switched, 0L, null)
        return SingleFlatMap(
            firstToken,
            AuthorizedOperation(operation) as Function<TokenModel, SingleSource<T>>
        )
    }

    /**
     * All three subscriptions read tokenSubject. Being a BehaviorSubject, it replays its latest
     * state to each new subscriber.
     */
    init {
        val components = CompositeDisposable()

        // Initiate the token subject by fetching the token from the store and publishing it
        // as an authentication state.
        val single = SingleFromCallable<Any>(WorkCallable(14, this))
        // The same scheduler is used for loading, persisting and mapping.
        val scheduler = Schedulers.io()
        components.add(
            single.subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribeBy(
                    onSuccess = TokenCallback(
                        this,
                        0
                    )
                )
        )

        // Subscribe to any changes in the token state, and update the store with the current
        // authentication token. If the token is invalid, null is stored instead.
        components.add(
            tokenSubject.observeOn(scheduler)
                .subscribeBy(
                    onNext = TokenCallback(
                        this,
                        1
                    )
                )
        )

        // Map each authentication state and publish the result back into the token subject.
        val observed = tokenSubject.observeOn(scheduler)
        // Subscribing the subject itself feeds each mapped state back in. A completion or error
        // from this chain terminates tokenSubject for every observer.
        ObservableSwitchMapSingle(
            observed,
            TaggedDelegate(12, this) as Function<AuthState, SingleSource<AuthState>>, false
        ).subscribe(tokenSubject)
    }
}
