package app.maps.listeners

import app.auth.AuthManager
import app.auth.AuthMappers
import app.auth.AuthState
import app.auth.RefreshingState
import app.auth.TicketAccount
import app.journey.SegmentDetailViewHolder
import app.journey.Transit
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.CancellationException

/**
 * Small jobs chosen by [kind], on [target]:
 * - 0, built from an emitter: hands a finished Play services task to a Single (its result, or its
 *   failure; a cancelled task fails with CancellationException);
 * - 5: a click on a transit segment's disruptions gives the disruptions of the holder's segment;
 * - 12, on an AuthManager: maps each auth state it publishes to the next one. A refreshing
 *   state refreshes the token at the token endpoint; other states give a Single that never emits;
 * - 21: each tick of the location timer gives the location held.
 */
class TaggedDelegate(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function<Any, Any>, OnCompleteListener<Any> {

    constructor(emitter: SingleEmitter<*>) : this(0, emitter)

    override fun apply(value: Any): Any = when (kind) {
        5 -> ((target as SegmentDetailViewHolder).item as Transit).segmentModel.disruptions
        12 -> {
            val manager = target as AuthManager
            val state = value as AuthState
            if (state is RefreshingState) {
                val current = state.currentToken
                val account = manager.config as TicketAccount
                val io = Schedulers.io()
                // The refreshed token keeps the client id and secret (app.auth.TaskDispatcher
                // kind 0); a failed refresh gives an empty token on 401, else an AuthError
                // (app.compat.TaggedDelegate kind 7).
                (account.credentialStore.refreshAccessToken(
                    current.clientId,
                    current.clientSecret,
                    "refresh_token",
                    current.refreshToken
                ) as Single<Any>)
                    .subscribeOn(io).observeOn(io)
                    .map(app.auth.TaskDispatcher(account, 0, current))
                    .map(AuthMappers.TOKEN_TO_STATE)
                    .onErrorResumeNext(app.compat.TaggedDelegate(7, manager) as Function<Throwable, Single<Any>>)
            } else {
                Single.never<Any>()
            }
        }
        21 -> target!!
        else -> throw IllegalStateException("TaggedDelegate kind $kind has no function")
    }

    override fun onComplete(task: Task<Any>) {
        val emitter = target as SingleEmitter<Any?>
        when {
            task.isSuccessful -> emitter.onSuccess(task.result)
            task.isCanceled -> emitter.onError(CancellationException("Task $task was cancelled"))
            else -> emitter.onError(task.exception!!)
        }
    }
}
