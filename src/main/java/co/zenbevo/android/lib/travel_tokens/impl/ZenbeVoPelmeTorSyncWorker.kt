package co.zenbevo.android.lib.travel_tokens.impl

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import app.rx2.ResponseMapper
import travel.tokens.TokenSyncManager
import travel.tokens.TokenPipelineFunction

public class ZenbeVoPelmeTorSyncWorker(
    context: Context,
    params: WorkerParameters,
    val manager: TokenSyncManager
                                             ): RxWorker(context, params) {
    public override fun createWork(): Single<ListenableWorker.Result> {
        // The refresh goes through the shared manager, so its token list stream sees the loading
        // and success states of this run.
        val single = manager.refreshRegisteredTokens()
        val function = TokenPipelineFunction.defaultPredicate
        val map = single.map(function)
        val result = ResponseMapper(2)
        // Any error from the mapped refresh is replaced by the value `result` produces, so the
        // work ends with a Result rather than an error.
        val error = SingleOnErrorReturn(map, result, null)
        return error
    }
}
