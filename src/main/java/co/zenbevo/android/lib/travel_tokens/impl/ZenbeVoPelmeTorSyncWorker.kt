package co.zenbevo.android.lib.travel_tokens.impl

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import travel.tokens.TokenSyncManager
import travel.tokens.TokenPipelineFunction
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

public class ZenbeVoPelmeTorSyncWorker(
    context: Context,
    params: WorkerParameters,
    val manager: TokenSyncManager
                                             ): RxWorker(context, params) {
    public override fun createWork(): Single<ListenableWorker.Result> {
        // The refresh goes through the shared manager, so its token list stream sees the loading
        // and success states of this run.
        val single = manager.refreshRegisteredTokens()
        val map = single.map { ListenableWorker.Result.success() }
        // Any error from the refresh is replaced by a retry, so the work ends with a Result
        // rather than an error.
        return map.onErrorReturn { ListenableWorker.Result.retry() }
    }
}
