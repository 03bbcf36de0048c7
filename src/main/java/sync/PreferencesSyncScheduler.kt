package sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.config2.ConfigProvider
import co.zenbevo.android.lib.account_api.preferences.impl.ZenbeVoPreferencesSyncWorker
import co.zenbevo.android.lib.persistence.store.StoreManager
import kotlin.reflect.KClass

/**
 * Schedules the sync of the user's preferences with the server (ZenbeVoPreferencesSyncWorker), as
 * one unique work named [workName] that runs with a network connection.
 */
class PreferencesSyncScheduler(
    val context: Context,
    val configProvider: ConfigProvider,
    val storeManager: StoreManager
) {
    val workName = "preferences_sync"

    /** A request to run [worker] once (with [input], if any) when the network is connected. */
    fun findWorkRequest(worker: KClass<out ListenableWorker>, input: Data?): OneTimeWorkRequest? {
        val builder = OneTimeWorkRequest.Builder(worker.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(workName)
        if (input != null) builder.setInputData(input)
        return builder.build()
    }

    /** Runs one sync now, in place of any pending one. */
    fun runSyncNow() {
        findWorkRequest(ZenbeVoPreferencesSyncWorker::class, null)?.let {
            WorkManager.getInstance(context).enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, it)
        }
    }

    /** Asks for the changed preferences to be synced: one sync now, in place of any pending one. */
    fun requestSync() = runSyncNow()

    fun cancelSync() {
        WorkManager.getInstance(context).cancelUniqueWork(workName)
    }
}
