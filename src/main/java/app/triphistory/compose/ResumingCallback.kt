package app.triphistory.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstrainedLayoutReference as LayoutReference
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.Result
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.connection.RealCall

/**
 * This callback adapts OkHttp calls into Kotlin coroutine suspension points by forwarding responses to the provided [Continuation].
 *
 * Additionally, implements [Function1] to manage call cancellation when the coroutine context is torn down.
 * With [kind] 0 the [Function1] instead places a constrained item between two layout references.
 */
class ResumingCallback(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Function1<Any?, Unit>, Callback {
    /**
     * Both callback methods expect second to be the Continuation. A kind other than 0 expects
     * first to be the Call.
     */
    override fun onFailure(call: Call, e: IOException) {
        // Failures of an already canceled call are dropped, so the IOException that cancellation
        // produces does not resume the continuation.
        if (!(call as RealCall).isCanceled())
            (second as Continuation<Response>).resumeWith(Result.failure(e))
    }

    /**
     * Any HTTP status, including error codes, resumes with success. Only an IOException takes the
     * failure path.
     */
    override fun onResponse(call: Call, response: Response) {
        (second as Continuation<Response>).resumeWith(Result.success(response))
    }

    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val constrain = value as ConstrainScope
                constrain.centerVerticallyTo(constrain.parent)
                constrain.linkTo(
                    (first as LayoutReference).end,
                    (second as LayoutReference).start,
                    bias = 0.0f
                )
                constrain.width = Dimension.fillToConstraints
            }

            else -> {
                // Cancel runs during coroutine teardown, so an exception here must not escape.
                try {
                    (first as Call).cancel()
                } catch (e: Throwable) {
                    // Failures while cancelling are ignored.
                }
            }
        }
    }
}
