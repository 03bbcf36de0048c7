package co.zenbevo.android.lib.sessions_api.impl

import app.account.model.AccountSource2
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import app.gift.DeferredAction
import agency.links.ActionConsumer
import dispatch.OperatorListAction
import app.sessions2.AuthSessionFunctions
import fetching.SessionFetcher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.util.concurrent.Callable
import java.util.concurrent.Semaphore
import app.sessions3.SessionListMapper
import app.resource.Success
import app.resource.ValueHolder
import app.scheduling.WorkCallable
import app.sessions.SessionConstants
import app.sessions.SessionConverter
import sessions.SessionRepository
import sessions.SessionsApi
import storage.StoreSource
import app.store.StoreFactory
import com.google.android.gms.internal.measurement.E1_2

/**
 * accountApi must be an ZenbeVoUserManager and storeManager a StoreFactory, or the casts
 * throw.
 */
class ZenbeVoSessionsManager(
    val accountApi: AccountSource2,
    val storeManager: StoreSource,
    val fetcher: SessionFetcher,
    val sessionRepository: SessionRepository,
    val clock: Clock
) : SessionsApi, SessionConstants {


    /**
     * Holds the subscriptions started by initialize.
     */
    val disposables = CompositeDisposable()

    /** The session workers' scheduler (SessionScheduler), which Koin hands in as the session repository. */
    val scheduler: SessionRepository
        get() = sessionRepository

    /**
     * Latest state per session type. It starts as an empty map so new subscribers get a value at
     * once.
     */
    val stateSubject = BehaviorSubject.createDefault(mapOf<String, ValueHolder<SessionListModel>>())

    /**
     * List of session types that have been initialized
     */
    val activeTypes = mutableSetOf<String>()

    /**
     * Single permit, so only one holder at a time. ReleaseLockAction frees it when initialize's
     * chain completes or fails.
     */
    val lock = Semaphore(1)

    init {
        // Observe account changes for the lifetime of the manager
        (accountApi as ZenbeVoUserManager).observeUserChanges()
            .filter(AuthSessionFunctions.SESSION_MAPPER)
            .observeOn(Schedulers.io())
            .subscribe(ActionConsumer(18, sessionRepository))
    }

    /**
     * Observes the state of the given session type, mapped through its converter
     */
    override fun observeSession(spec: SessionConverter): Observable<ValueHolder<Any?>> =
        (accountApi as ZenbeVoUserManager).observeUserChanges()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap(AuthSessionFunctions.AUTH_GATE)
            .switchMap { OperatorListAction(22, this, spec, false).apply(it) as Observable<ValueHolder<SessionListModel>> }
            .map(SessionStateMapper(this, spec))
            .distinctUntilChanged()

    /** [observeSession], as the ticket screen opens a barcode session (ticketer, UT QR). */
    fun openSession(spec: SessionConverter): Observable<ValueHolder<Any?>> = observeSession(spec)

    /**
     * Fetch a session of the specified type with the current user's token
     */
    fun fetchSession(fetcher: SessionFetcher, type: String): Single<*> =
        (accountApi as ZenbeVoUserManager).performWithToken(SessionFetcherLambda(fetcher, type))
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())

    /**
     * The type is registered before the work starts, so the worker's activeTypes check already
     * sees it.
     */
    fun initialize(type: SessionConverter){
        // Make the manager aware that this type has been initialized
        activeTypes.add(type.type)

        // The lock is released on completion and on error, both through ReleaseLockAction.
        Single.fromCallable(WorkCallable(12, this) as Callable<Any>)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            // Starts the session worker of this type (DeferredAction kind 5).
            .flatMapCompletable { Completable.fromAction(DeferredAction(this, 5, type)) }
            .subscribeBy(onError = { ReleaseLockAction(this).invoke() }, onComplete = ReleaseLockAction(this))
            .addTo(disposables)
    }


    /**
     * Publishes the new state of a session type, storing successful results when requested
     */
    fun updateState(
        stateMap: MutableMap<String, ValueHolder<SessionListModel>>,
        state: ValueHolder<SessionListModel>,
        type: String,
        write: Boolean
    ) {
        // Only successful results with write set are persisted, under the key the worker reads
        // back.
        if (state is Success && write) {
            (storeManager as StoreFactory).getStore(StoreManager.StoreType.USER)
                .put("${type}_session_list_model", state.value as SessionListModel, SessionListMapper)
        }

        // Replaces any earlier state for this type.
        stateMap[type] = state
        // Emits a copy, so later changes to stateMap do not alter values already emitted.
        stateSubject.onNext(stateMap.toMap())
    }
}
