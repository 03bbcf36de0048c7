package co.zenbevo.android.lib.account_api.impl

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.account.model.AccountManager
import io.reactivex.rxjava3.core.Single

class ZenbeVoUserInfoWorker(context: Context,
                                workerParameters: WorkerParameters,
                                private val manager: AccountManager
): RxWorker(context, workerParameters) {

    /**
     * The cast throws if manager is not an ZenbeVoUserManager. A failed refresh errors the
     * Single, which RxWorker treats as work failure.
     */
    override fun createWork(): Single<Result> {
        return (manager as ZenbeVoUserManager)
            .refreshUserInfo()
            .map { Result.success() }
    }
}
