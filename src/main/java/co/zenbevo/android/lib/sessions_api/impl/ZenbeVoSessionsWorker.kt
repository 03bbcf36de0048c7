/*
 * WorkManager job that refreshes stored sessions for the type named in its input data. For a type
 * the manager has activated, it reads the cached list from the user store. Only when that list is
 * missing or nearly used up does it fetch a new one with the current token, then publish and store
 * it through the manager's updateState. Missing input fails the job, and fetch errors make
 * WorkManager retry.
 */
package co.zenbevo.android.lib.sessions_api.impl

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import app.sessions2.AuthSessionFunctions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import java.time.Clock
import app.sessions3.SessionListMapper
import app.scheduling.WorkCallable
import app.sessions.SessionConstants
import storage.StoreProvider
import app.store.StoreFactory
import app.resource.Success
import java.util.concurrent.Callable
import app.dispatch.ReservationsUpdateAction

/**
 * sessionsManager must be an ZenbeVoSessionsManager whose storeManager is a StoreFactory, or
 * the casts below throw.
 */
class ZenbeVoSessionsWorker(
    val context: Context,
    val workerParams: WorkerParameters,
    val sessionsManager: SessionConstants,
    val storeManager: StoreProvider,
    val clock: Clock
) : RxWorker(context, workerParams) {

    override fun createWork(): Single<ListenableWorker.Result> {
        return inputData.getString("WORKER_SESSION_TYPE").let {

            // No type in the input data means nothing to refresh, so the job fails without
            // retrying.
            if (it == null) {
                Single.just(ListenableWorker.Result.failure())
            }else if ((sessionsManager as ZenbeVoSessionsManager).activeTypes.contains(it)){
                val store = ((sessionsManager as ZenbeVoSessionsManager).storeManager as StoreFactory)
                    .getStore(StoreManager.StoreType.USER)
                // The key matches the one updateState writes, so a list stored by an earlier run
                // is found here.
                val sessionListModel = store["${it}_session_list_model", SessionListMapper] as SessionListModel?

                // Only fetch again when there is no stored list or fewer than two sessions remain valid
                if (sessionListModel == null || sessionListModel.hasAtMostOneFutureSession(clock)) {

                    (sessionsManager as ZenbeVoSessionsManager)
                        .fetchSession((sessionsManager as ZenbeVoSessionsManager).fetcher, it)
                        .map { sessions ->
                            // The fetched list is published and stored under this type's key.
                            val manager = sessionsManager as ZenbeVoSessionsManager
                            // The subject starts with an empty map, so value is set; the copy is
                            // changed, then published. A result that is not a SessionListModel
                            // throws here and becomes retry.
                            manager.updateState(manager.stateSubject.value!!.toMutableMap(), Success(sessions as SessionListModel), it, true)
                            ListenableWorker.Result.success()
                        }
                        .onErrorReturn { ListenableWorker.Result.retry() }

                } else {
                    // Two or more future sessions remain, so the cached list is kept.
                    Single.just(ListenableWorker.Result.success())
                }

            } else{

                Single.fromCallable(WorkCallable(13, this) as Callable<Any>)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .map(AuthSessionFunctions.SESSION_MAPPER_ALT)
            }
        }
    }
}
