package co.zenbevo.android.lib.alerts.impl

import alertsapi.AlertTypesManager
import alertsapi.AlertsComponent
import alertsapi.AlertsManager
import alertsapi.AlertsSource
import alertsapi.NotifierComponent
import alertsconfig.AlertStore
import alertsdao.AlertsRoomQueryCallable
import alertsdao.DeleteAlertsCallable
import alertsimpl.AlertSyncState
import alerts2.AlertsApi
import alertsimpl.AlertsComponentImpl
import alertsimpl.NotifierComponentImpl
import alertsimpl.SyncedState
import alertsimpl.UnsyncedState
import androidx.work.NetworkType
import androidx.work.impl.WorkManagerImpl
import co.zenbevo.android.lib.alerts.impl.room.AlertsRoomDatabase
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.alerts.models.AlertTypeListModel
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import daoactions.DaoAction
import diagnostics.StackTraces
import app.util3.ClassResolver
import app.util3.RoomQueryFactory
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
import androidx.room.RoomDatabase as RoomDb
import androidx.room.rxjava3.RxRoom
import app.store.PreferencesStore
import storageimpl.StoreProviderImpl
import util.PreferenceUtils
import workrequests.PeriodicRequestBuilder
import workrequests.RequestConstraints

class ZenbeVoAlertsManager(
    val store: AlertStore,
    val clock: Clock,
    val alertsRepository: AlertsApi,
    val database: AlertsRoomDatabase,
    val notificationsManager: NotificationsManager,
    val preferences: StoreManager,
    notifierComponent: NotifierComponent,
    alertsComponent: AlertsComponent
) : AlertsSource, AlertsManager, AlertTypesManager {
    /**
     * Built lazily, on first use. Unknown keys are ignored and parsing is lenient, so extra
     * payload fields don't fail decoding.
     */
    private val json by lazy {
        Json(JsonUtxDefaults.defaultJson) {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }

    val syncState: BehaviorSubject<AlertSyncState>
    val disposables: CompositeDisposable
    val alertsObservable: Observable<List<AlertModel>>

    companion object {
        @JvmStatic
        fun isAlertsSynced(kvs: PreferencesStore): Boolean {
            // A missing preference reads as false, so a fresh install starts unsynced.
            return PreferenceUtils.getBoolean(kvs, "alerts_synced") ?: false
        }
    }

    override fun alerts(): Observable<List<AlertModel>> {
        return alertsObservable
    }

    init {
        // Restore last state from store
        val isSynced = isAlertsSynced((preferences as StoreProviderImpl).getStore(StoreManager.StoreType.GLOBAL))
        // A default value lets every subscriber get the current state at once, before any sync
        // runs.
        syncState = BehaviorSubject.createDefault<AlertSyncState>(if (isSynced) SyncedState else UnsyncedState)

        val alertsSubject = BehaviorSubject.create<Pair<List<AlertModel>, AlertSyncState>>()
        disposables = CompositeDisposable()

        // Create a work request to sync alerts
        val notifier = notifierComponent as NotifierComponentImpl
        val level = LogLevel.DEBUG
        if (Logger.isEnabled(level)) {
            val elements = StackTraces.current("stackTrace")
            // Frame of the calling code, or the outermost one on short stacks
            val element = when {
                elements.isEmpty() -> null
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
        // Periodic sync at the configured number of hours, with no initial delay. It only runs
        // with a network connection.
        val alertsRequest = PeriodicRequestBuilder(
            ZenbeVoAlertsWorker::class.java,
            notifier.repository.getConfig().alertsSyncTimeHours.toLong(),
            TimeUnit.HOURS
        )
            .setConstraints(RequestConstraints(NetworkType.CONNECTED, 14))
            .addTag("alerts")
            .setInitialDelay(Duration.ZERO)
            .build()
        alertsWorkManager.e("alerts", alertsRequest)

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
        // Same setup as the alerts request, but with its own period, tag and unique name, so the
        // two schedules are independent.
        val alertTypesRequest = PeriodicRequestBuilder(
            ZenbeVoAlertTypesWorker::class.java,
            alertTypesComponent.repository.getConfig().alertTypesSyncTimeHours.toLong(),
            TimeUnit.HOURS
        )
            .setConstraints(RequestConstraints(NetworkType.CONNECTED, 14))
            .addTag("alert_types")
            .setInitialDelay(Duration.ZERO)
            .build()
        alertTypesWorkManager.e("alert_types", alertTypesRequest)

        // Combine stored alerts with the sync state
        val dao = database.alertStatusDao()
        val activeAlertsQuery = RoomQueryFactory.acquire(0, "SELECT * FROM alert WHERE dismissed = 0")
        // combineLatest emits only after both the table query and the sync state have emitted.
        // Dismissed rows are left out here. distinctUntilChanged drops repeats when the table
        // changes without changing these rows.
        Observable.combineLatest(
            RxRoom.createObservable(dao.db as RoomDb, false, arrayOf("alert"), AlertsRoomQueryCallable(dao, activeAlertsQuery, 0))
                .distinctUntilChanged()
                .map { rows -> rows.map { it.toModel() } },
            syncState.distinctUntilChanged(),
            BiFunction<List<AlertModel>, AlertSyncState, Pair<List<AlertModel>, AlertSyncState>> { localAlerts, state ->
                localAlerts to state
            }
        ).subscribe(alertsSubject)

        // Alerts are only passed along once synced
        alertsObservable = alertsSubject
            .switchMap { (localAlerts, state) ->
                if (state is SyncedState) Observable.just(localAlerts) else Observable.empty()
            }
            .distinctUntilChanged()
    }

    /**
     * Emits the dismissed count again whenever the alert table changes; repeated equal counts are
     * suppressed.
     */
    override fun observeDismissedCount(): Observable<Int> {
        val dao = database.alertStatusDao()
        val query = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM alert WHERE dismissed = 1")
        return RxRoom.createObservable(dao.db as RoomDb, false, arrayOf("alert"), AlertsRoomQueryCallable(dao, query, 1))
            .distinctUntilChanged()
    }

    /**
     * Fire-and-forget: decode and persist happen off the caller. removeMissing is false, so one
     * pushed alert does not prune the stored ones. Failures are only logged, at debug level.
     */
    override fun handleRemoteNotification(payload: String) {
        Single.fromCallable {
            json.decodeFromString(AlertModel.serializer(), payload)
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

    /**
     * The types are upserted before the list is emitted, so a successful Single means they are
     * already stored. The last flatMap passes the value through unchanged.
     */
    override fun fetchAlertTypes(): Single<AlertTypeListModel> {
        return alertsRepository.getAlertTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { alertTypes ->
                Completable.fromCallable { database.alertStatusDao().upsertAlertTypes(alertTypes.alertTypes) }
                    .toSingleDefault(alertTypes)
            }
            .flatMap { alertTypes -> Single.just(alertTypes) }
    }

    override fun clearAlerts(): Completable {
        val dao = database.alertStatusDao()
        return Completable.fromCallable(DaoAction(7, dao))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    override fun deleteAlerts(ids: Collection<String>): Completable {
        val dao = database.alertStatusDao()
        return Completable.fromCallable(
            DeleteAlertsCallable(
                dao,
                ids,
                0
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
    }

    /**
     * Order matters. The state goes to Unsynced on subscribe, then the alerts are persisted, then
     * notified, and only then does it go to Synced. A failure in any step, notifications included,
     * leaves it Unsynced. While Unsynced, alertsObservable emits nothing new.
     */
    override fun fetchAlerts(): Single<List<AlertModel>> {
        return alertsRepository.getAlerts()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                // Set on subscribe, before the request completes, so stored alerts are held back
                // for the whole fetch.
                syncState.onNext(UnsyncedState)
            }
            .map { it.alerts }
            .flatMap { alerts -> persistAlerts(alerts, true) }
            .flatMap { alerts ->
                Completable.fromCallable(AlertNotificationsTask(ArrayList(alerts), this))
                    .toSingleDefault(alerts)
            }
            .doOnSuccess {
                syncState.onNext(SyncedState)
            }
            .doOnError {
                syncState.onNext(UnsyncedState)
            }
    }

    /**
     * Reads the current table once through firstOrError and merges the incoming alerts into it. It
     * returns the incoming list, not the merged table.
     */
    fun persistAlerts(alerts: List<AlertModel>, removeMissing: Boolean): Single<List<AlertModel>> {
        val dao = database.alertStatusDao()
        val query = RoomQueryFactory.acquire(0, "SELECT * FROM alert")
        return RxRoom.createObservable(dao.db as RoomDb, false, arrayOf("alert"), AlertsRoomQueryCallable(dao, query, 2))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .firstOrError()
            .flatMap { storedAlerts ->
                // Store the incoming alerts next to the stored rows
                Single.fromCallable {
                    // removeMissing is true for a full fetch and false for a single pushed alert.
                    dao.mergeAlerts(storedAlerts, alerts, removeMissing)
                    alerts
                }
            }
    }
}
