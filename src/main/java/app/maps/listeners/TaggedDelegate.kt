package app.maps.listeners

import app.journey.SegmentDetailViewHolder
import app.journey.Transit
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.CancellationException

/**
 * Small jobs chosen by [kind], on [target]:
 * - 0, built from an emitter: hands a finished Play services task to a Single (its result, or its
 *   failure; a cancelled task fails with CancellationException);
 * - 5: a click on a transit segment's disruptions gives the disruptions of the holder's segment;
 * - 21: each tick of the location timer gives the location held.
 * Kind 12 (the auth state mapping of AuthManager) is not written.
 */
class TaggedDelegate(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function<Any, Any>, OnCompleteListener<Any> {

    constructor(emitter: SingleEmitter<*>) : this(0, emitter)

    override fun apply(value: Any): Any = when (kind) {
        5 -> ((target as SegmentDetailViewHolder).item as Transit).segmentModel.disruptions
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
