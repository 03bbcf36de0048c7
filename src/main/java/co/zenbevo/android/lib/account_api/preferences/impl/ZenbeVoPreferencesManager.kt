package co.zenbevo.android.lib.account_api.preferences.impl

import account.AccountSource
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import codecs.PreferencesCodec
import config.ConfigProvider
import app.config4.AppClientConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.Clock
import java.time.ZonedDateTime
import java.util.Date
import java.util.Optional
import app.logging2.LogMessage
import logging.Logger
import preferences.ClockService
import preferences.PreferencesManager
import preferences.PreferencesService
import preferences.SyncScheduler
import prefs.getBoolean
import prefs.loadUserPreferences
import prefs.saveUserPreferences
import prefs.set
import storage.StoreProvider
import store.BaseStore
import sync.PreferencesSyncScheduler

/**
 * Preferences live in the USER store while signed in and in the GLOBAL store otherwise; sign-in
 * and sign-out also start or cancel the server sync.
 */
class ZenbeVoPreferencesManager(
    val preferenceService: PreferencesService,
    val accountSource: AccountSource,
    val storeProvider: StoreProvider,
    private val syncScheduler: SyncScheduler,
    private val configProvider: ConfigProvider,
    override val clock: Clock
) : PreferencesManager, ClockService {

    /** The account source it was built with, under the name the user-change readers use. */
    val userManager: AccountSource get() = accountSource

    companion object {
        private const val PREF_COPIED = "prefs_copied"
        /**
         * Internal because the sync worker sets it once a sync has been saved.
         */
        internal const val PREF_SYNCED = "prefs_synced"

        /* Timestamp given to the preferences copied over from the global store, so that any other version of them
         * counts as newer. */
        @JvmStatic
        private val DISTANT_PAST: ZonedDateTime = ZonedDateTime.parse("2000-01-01T00:00:00Z")
    }

    /**
     * The subscription is kept for the manager's lifetime; true means a user is signed in, false
     * means signed out.
     */
    init {
        val disposables = CompositeDisposable()
        disposables.add(
            accountSource.observeUserChanges().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribeBy(onNext = {
                    if (it) {
                        // A missing flag reads as null, so a store that never recorded a copy
                        // still counts as not copied.
                        if (userPreferencesStore.getBoolean(PREF_COPIED) != true) {
                            /* Move all of the global prefs here and then mark as copied. */
                            val globalPrefs = storeProvider.get(StoreType.GLOBAL).loadUserPreferences()
                            userPreferencesStore.saveUserPreferences(globalPrefs.map {
                                PreferenceModel(
                                    key = it.key,
                                    value = it.value,
                                    modifiedTimestamp = DISTANT_PAST
                                )
                            })
                            // Set only after the save, so the flag never marks a copy that was not
                            // written.
                            userPreferencesStore.set(PREF_COPIED, true)
                        }
                        // With sync disabled the recurring job is cancelled, but one sync still
                        // runs on each sign-in until a sync has completed.
                        if (configProvider.get<AppClientConfig>().config.preferencesSyncDisabled) {
                            // Throws ClassCastException if any other SyncScheduler is supplied.
                            val scheduler = syncScheduler as PreferencesSyncScheduler
                            scheduler.cancelSync()
                            // Run a single sync if none has completed yet
                            if (userPreferencesStore.getBoolean(PREF_SYNCED) != true) {
                                scheduler.runSyncNow()
                            }
                        } else {
                            /* Set up the sync job when a work request is available. */
                            val scheduler = syncScheduler as PreferencesSyncScheduler
                            // A null request means no sync is started for this sign-in.
                            scheduler.findWorkRequest(
                                ZenbeVoPreferencesSyncWorker::class,
                                null
                            )?.also { request ->
                                val level = LogLevel.DEBUG
                                if (Logger.isLoggable(level)) {
                                    val stackTrace = Thread.currentThread().stackTrace
                                    val element = when {
                                        stackTrace.isEmpty() -> null
                                        // Frame 4 is taken as the caller; shorter traces fall back
                                        // to their last frame, and an empty trace logs "n/a" and
                                        // -1.
                                        stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                                        else -> stackTrace[4]
                                    }
                                    Logger.log(
                                        LogMessage(
                                            "Starting user prefs sync",
                                            level,
                                            Date(),
                                            Thread.currentThread().id,
                                            Thread.currentThread().name,
                                            null,
                                            null,
                                            PreferencesSyncScheduler::class.java,
                                            element?.methodName ?: "n/a",
                                            element?.lineNumber ?: -1
                                        )
                                    )
                                }
                                // KEEP drops the new request while same-named work is pending or
                                // running, so repeated sign-in events do not stack syncs.
                                WorkManager.getInstance(scheduler.context)
                                    .enqueueUniqueWork(
                                        scheduler.workName,
                                        ExistingWorkPolicy.KEEP,
                                        request
                                    )
                            }
                        }
                    } else if (!it) {
                        (syncScheduler as PreferencesSyncScheduler).cancelSync()
                    }
                })
        )
    }

    /**
     * Looked up on every access, never cached.
     */
    val userPreferencesStore: BaseStore
        get() {
            return storeProvider.get(StoreType.USER)
        }

    /** The user store, as the settings screen's switch handler reads and writes it while signed in. */
    fun userStore(): BaseStore = userPreferencesStore

    /** The stores it was built with, as the settings screen's switch handler reads the global store from them. */
    val storeFactory: StoreProvider get() = storeProvider

    /** The preferences sync it schedules, as the settings screen's switch handler asks it to sync a change. */
    val syncer: SyncScheduler get() = syncScheduler

    /** The user store while signed in; the device store is the signed-out one. */
    override fun store(): BaseStore = userPreferencesStore

    /** The preferences saved in the user store, as the preferences read (WorkCallable kind 5) reads them. */
    fun readPreferences() = userPreferencesStore.loadUserPreferences()

    /**
     * The store is observed from each sign-in state change on, so later writes are emitted as they
     * are made.
     */
    override fun getPreference(
        key: String,
        shouldCreate: Boolean
    ): Observable<Optional<PreferenceModel>> {
        return accountSource.observeUserChanges()
            .switchMap { authorized ->
                val preferencesStore =
                    if (authorized) userPreferencesStore else storeProvider.get(StoreType.GLOBAL)
                preferencesStore.observe("USER_PREFERENCES", PreferencesCodec) as Observable<Optional<List<PreferenceModel>>>
            }.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .switchMap(GetPreferenceFunction(this, key))
            .filter { shouldCreate || it.isPresent }
            .distinctUntilChanged()
    }

    /**
     * A switch setting as it changes: its stored text read as a boolean, [default] while unset.
     */
    override fun observeBoolean(key: String, default: Boolean): Observable<Boolean> =
        getPreference(key, true).map { preference -> preference.map { it.value.toBoolean() }.orElse(default) }
}
