/*
 * Background work job that syncs the signed-in user's stored preferences with the remote service.
 * The user store's preferences go to fetchUserPreferences, and UpdatePreferencesFunction sends
 * that result back to the service. The service's reply is saved into the user store, and the
 * synced flag is set, which the manager checks to decide whether a one-off sync is still needed.
 * The whole chain runs on the IO scheduler.
 */
package co.zenbevo.android.lib.account_api.preferences.impl

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.zenbevo.android.lib.account_api.preferences.models.PreferenceModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesManager
import prefs.loadUserPreferences
import prefs.saveUserPreferences
import prefs.set
import store.BaseStore
import preferences.sync.SyncErrorMapper

class ZenbeVoPreferencesSyncWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val preferencesManager: PreferencesManager
) : RxWorker(context, workerParams) {
    /**
     * Any failure in the chain is turned into a Result by SyncErrorMapper, so the Single does not
     * end in an error.
     */
    override fun createWork(): Single<Result> {
        // The injected manager must be a ZenbeVoPreferencesManager, or this cast throws before any
        // work starts.
        val manager = preferencesManager as ZenbeVoPreferencesManager
        /* Sync the local store prefs with the service, then store the result and mark the store as synced. */
        return Single.fromCallable(manager::userPreferencesStore)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .flatMap { store: BaseStore ->
                manager.preferenceService.fetchUserPreferences(
                    store.loadUserPreferences()
                )
            }
            .flatMap(UpdatePreferencesFunction(manager))
            .doOnSuccess { latestPrefs: List<PreferenceModel> ->
                manager.userPreferencesStore.saveUserPreferences(
                    latestPrefs
                )
            }
            .doOnSuccess {
                // doOnSuccess steps run in order, so the flag is set only after the save has
                // returned without throwing.
                manager.userPreferencesStore.set(
                    ZenbeVoPreferencesManager.PREF_SYNCED, true
                )
            }.ignoreElement().toSingle { Result.success() }
            .onErrorResumeNext(SyncErrorMapper as io.reactivex.rxjava3.functions.Function<Throwable, Single<Result>>)
    }
}
