/*
 * Keeps the device's alerts in a Room database in step with the server and exposes them as a
 * stream tagged as loaded or loading. Construction restores the last sync flag from global
 * preferences and schedules two unique periodic WorkManager jobs that call back into fetchAlerts
 * and fetchAlertTypes. It also joins the stored active alerts with syncState. While fetchAlerts
 * runs, syncState is unsynced; it becomes synced once the alerts are stored, notified and the flag
 * persisted. Pushed payloads are only merged into the database. The DAO wrappers run their
 * database work on the io scheduler once subscribed.
 */
package co.zenbevo.android.lib.alerts.impl

import alertsapi.AlertTypesManager
import alertsapi.AlertsManager
import alertsapi.AlertsSource
import alerts2.AlertsApi
import alertsimpl.AlertsComponentImpl
import alertsimpl.NotifierComponentImpl
import alertsapi.AlertsComponent
import alertsapi.NotifierComponent
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import app.codec2.TypedValueCodec
import alertsconfig.AlertStore
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import co.zenbevo.android.lib.alerts.impl.room.AlertsRoomDatabase
import co.zenbevo.android.lib.alerts.models.AlertListModel
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertTypeModel
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import diagnostics.StackTraces
import app.util3.ClassResolver
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import app.logging2.LogMessage
import logcore.Logger
import notificationsapi.NotificationsManager
import storage.StoreProvider
import app.store.PreferencesStore
import storageimpl.StoreProviderImpl
import api.NotificationListener
import co.zenbevo.android.lib.alerts.models.AlertTypeListModel
import app.util3.RoomQueryFactory

/**
 * Whether the stored alerts are up to date with the server. The alert lambdas of alerts2 report
 * their own states through it too (alerts2.AlertState: loading, loaded, failed).
 */
interface AlertSyncState

/** The last sync finished. */
object SyncedState : AlertSyncState

/** No sync has finished yet, or one is running, or the last one failed. */
object UnsyncedState : AlertSyncState

class ZenbeVoAlertsManager(
    val store: AlertStore,
    val clock: Clock,
    val alertsRepository: AlertsApi,
    val database: AlertsRoomDatabase,
    val notificationsManager: NotificationsManager,
    val preferences: StoreProvider,
    notifierComponent: NotifierComponent,
    alertsComponent: AlertsComponent
) : AlertsSource, AlertsManager, AlertTypesManager, NotificationListener {
    /**
     * Built on first use from the shared defaults, lenient and ignoring unknown keys, so push
     * payloads with extra fields or loose syntax still decode into AlertModel.
     */
    private val json by lazy {
        Json(JsonUtxDefaults.defaultJson) {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    /**
     * Starts from the persisted flag, and fetchAlerts is the only writer shown. Every emission
     * feeds the loaded-or-loading choice in alertsObservable.
     */
    val syncState: BehaviorSubject<AlertSyncState>
    /**
     * Holds the subscriptions started by handleRemoteNotification.
     */
    val disposables: CompositeDisposable
    val alertsObservable: Observable<ValueHolder<AlertListModel>>

    companion object {
        // A missing key reads as false, so a fresh install starts unsynced.
        @JvmStatic
        fun isAlertsSynced(kvs: PreferencesStore): Boolean {
            return kvs.get("alerts_synced", TypedValueCodec.BOOLEAN) as Boolean? ?: false
        }
    }

    override fun alerts(): Observable<ValueHolder<AlertListModel>> {
        return alertsObservable
    }

    /**
     * The sync flag is read through a cast to StoreProviderImpl, so preferences must be that
     * implementation or construction throws.
     */
    init {
        // Restore last state from store
        val isSynced = isAlertsSynced((preferences as StoreProviderImpl).getStore(StoreManager.StoreType.GLOBAL))
        syncState = BehaviorSubject.createDefault<AlertSyncState>(if (isSynced) SyncedState else UnsyncedState)

        // Replays the latest pair of alerts and state to each new subscriber of alertsObservable.
        val alertsSubject = BehaviorSubject.create<Pair<List<AlertModel>, AlertSyncState>>()
        disposables = CompositeDisposable()

        // Create a work request to sync alerts
        val notifier = notifierComponent as NotifierComponentImpl
        val level = LogLevel.DEBUG
        // The stack is captured only when debug logging is on.
        if (Logger.isEnabled(level)) {
            val elements = StackTraces.current("stackTrace")
            // Frame of the calling code, or the outermost one on short stacks
            val element = when {
                elements.isEmpty() -> null
                // With 3 frames the log names elements[2], the last one; with 10 frames it names
                // elements[4].
                elements.size <= 4 -> elements[elements.size - 1]
                else -> elements[4]
            }
            Logger.log(
                LogMessage(
                    "Starting alerts sync",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    NotifierComponentImpl::class.java,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }
        val alertsWorkManager = WorkManagerImpl.getInstance(notifier.context)
        // The period comes from the notifier's config in hours. The job waits for a connected
        // network and has no initial delay.
        val alertsRequest = PeriodicWorkRequest.Builder(
            ZenbeVoAlertsWorker::class.java,
            notifier.repository.config.alertsSyncTimeHours,
            TimeUnit.HOURS
        )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag("alerts")
            .setInitialDelay(Duration.ZERO)
            .build()
        // Enqueued by unique name with UPDATE, so building another manager updates the existing
        // "alerts" job instead of adding a second one.
        alertsWorkManager.enqueueUniquePeriodicWork("alerts", ExistingPeriodicWorkPolicy.UPDATE, alertsRequest)

        // Create a work request to sync alert types
        val alertTypesComponent = alertsComponent as AlertsComponentImpl
        if (Logger.isEnabled(level)) {
            val elements = StackTraces.current("stackTrace")
            val element = when {
                elements.isEmpty() -> null
                elements.size <= 4 -> elements[elements.size - 1]
                else -> elements[4]
            }
            Logger.log(
                LogMessage(
                    "Starting alert types sync",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    AlertsComponentImpl::class.java,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }
        val alertTypesWorkManager = WorkManagerImpl.getInstance(alertTypesComponent.context)
        val alertTypesRequest = PeriodicWorkRequest.Builder(
            ZenbeVoAlertTypesWorker::class.java,
            alertTypesComponent.repository.config.alertTypesSyncTimeHours,
            TimeUnit.HOURS
        )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag("alert_types")
            .setInitialDelay(Duration.ZERO)
            .build()
        // Same scheme as the alerts job, under the "alert_types" name with its own period.
        alertTypesWorkManager.enqueueUniquePeriodicWork("alert_types", ExistingPeriodicWorkPolicy.UPDATE, alertTypesRequest)

        // Combine stored alerts with the sync state
        val dao = database.alertStatusDao()
        // combineLatest emits only once both sources have a value. syncState has one from the
        // start, so the first pair waits for the DAO's first list, and a change in either source
        // then emits a new pair.
        Observable.combineLatest(
            dao.observeActiveAlerts().distinctUntilChanged(),
            syncState.distinctUntilChanged(),
            BiFunction<List<AlertModel>, AlertSyncState, Pair<List<AlertModel>, AlertSyncState>> { localAlerts, state ->
                localAlerts to state
            }
        ).subscribe(alertsSubject)

        // The stored alerts show as loaded once synced, and as loading until then
        alertsObservable = alertsSubject
            .map<ValueHolder<AlertListModel>> { (localAlerts, state) ->
                val list = AlertListModel(localAlerts, emptyList())
                // Either synced state gives Success, and any other state, UnsyncedState included,
                // gives LoadingState holding the same stored list, so subscribers always see the
                // stored alerts.
                if (state is SyncedState || state is alerts2.AlertLoadedState) Success(list) else LoadingState(list)
            }
            .distinctUntilChanged()
    }

    override fun observeDismissedCount(): Observable<Int> {
        // Gives the dismissed count straight from the DAO, dropping repeats of the same count.
        return database.alertStatusDao().observeDismissedCount()
            .distinctUntilChanged()
    }

    override fun handleRemoteNotification(data: String) {
        // Decoding runs inside fromCallable, so a malformed payload becomes an error in the chain.
        // The alert is then merged with removeMissing false, and no notification is posted here.
        // Failures are only logged at debug level.
        Single.fromCallable {
            json.decodeFromString(AlertModel.serializer(), data)
        }
            .flatMap { persistAlerts(listOf(it), false) }
            .subscribeBy(onError = { e ->
                val level = LogLevel.DEBUG
                if (Logger.isEnabled(level)) {
                    val elements = StackTraces.current("stackTrace")
                    val element = when {
                        elements.isEmpty() -> null
                        elements.size <= 4 -> elements[elements.size - 1]
                        else -> elements[4]
                    }
                    Logger.log(
                        LogMessage(
                            "error when processing alert payload",
                            level,
                            Date(),
                            Thread.currentThread().id,
                            Thread.currentThread().name,
                            e,
                            null,
                            ClassResolver.classOf(this),
                            element?.methodName ?: "n/a",
                            element?.lineNumber ?: -1
                        )
                    )
                }
            })
            .addTo(disposables)
    }

    override fun fetchAlertTypes(): Single<ValueHolder<List<AlertTypeModel>>> {
        // Types are upserted on the io scheduler before Success is emitted, so the stored types
        // are current when the worker sees success. A network or database error passes through,
        // and the worker turns it into a retry.
        return alertsRepository.getAlertTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { alertTypes ->
                Completable.fromAction { database.alertStatusDao().upsertAlertTypes(alertTypes.items) }
                    .toSingleDefault(alertTypes)
            }
            .map { alertTypes -> Success(alertTypes.items) }
    }

    override fun clearAlerts(): Completable {
        val dao = database.alertStatusDao()
        // Like the three DAO wrappers below, the call is deferred until subscription and runs on
        // the io scheduler, so nothing changes unless the caller subscribes.
        return Completable.fromAction { dao.clearAlerts() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun deleteAlerts(ids: MutableCollection<String>): Completable {
        val dao = database.alertStatusDao()
        return Completable.fromAction { dao.deleteAlerts(ids) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun dismissAlerts(ids: Collection<String>): Completable {
        val dao = database.alertStatusDao()
        return Completable.fromAction { dao.dismissAlerts(ids) }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun restoreDismissedAlerts(): Completable {
        val dao = database.alertStatusDao()
        return Completable.fromAction { dao.restoreDismissedAlerts() }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun fetchAlerts(): Single<ValueHolder<AlertListModel>> {
        // The steps run in order: fetch, store as a full list with removeMissing true, post
        // notifications for the stored list, persist the synced flag, then emit Success.
        return alertsRepository.getAlerts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                // Subscribing marks the data unsynced, so alertsObservable shows LoadingState for
                // the whole fetch, even if an earlier fetch succeeded.
                syncState.onNext(UnsyncedState)
            }
            .map { it.items }
            .flatMap { alerts -> persistAlerts(alerts, true) }
            .flatMap { alerts ->
                Completable.fromCallable(AlertNotificationsTask(ArrayList(alerts), this))
                    .toSingleDefault(alerts)
            }
            .doOnSuccess {
                // The flag is written before SyncedState is emitted, so a manager built later
                // restores the synced state.
                preferences.getStore(StoreManager.StoreType.GLOBAL).put("alerts_synced", true, TypedValueCodec.BOOLEAN)
                syncState.onNext(SyncedState)
            }
            .map<ValueHolder<AlertListModel>> { alerts -> Success(AlertListModel(alerts, emptyList())) }
            .doOnError {
                // Placed after every step, so an error from the network, storage or notification
                // step sets the state back to unsynced.
                syncState.onNext(UnsyncedState)
            }
    }

    /**
     * Merges the incoming alerts into the stored ones and returns the incoming list.
     */
    fun persistAlerts(alerts: List<AlertModel>, removeMissing: Boolean): Single<List<AlertModel>> {
        // Both the merge and the return run on the io scheduler. The list given back is the
        // argument itself, not a read of the merged table.
        val dao = database.alertStatusDao()
        return Single.fromCallable {
            dao.mergeAlerts(alerts, removeMissing)
            alerts
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * Stores [alerts] as [persistAlerts] does ([removeMissing] for a full list, not for one pushed
     * alert), then posts their notifications as a fetch does; gives the stored alerts.
     */
    fun notifyAlerts(alerts: List<AlertModel>, removeMissing: Boolean): Single<List<AlertModel>> =
        persistAlerts(alerts, removeMissing).flatMap { stored ->
            Completable.fromCallable(AlertNotificationsTask(ArrayList(stored), this)).toSingleDefault(stored)
        }
}
