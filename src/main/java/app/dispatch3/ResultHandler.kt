package app.dispatch3

import kotlin.coroutines.Continuation

/**
 * One-argument callbacks chosen by [kind], on [target]:
 * - 12: an error of the product lookup resumes the waiting coroutine ([target]) with it.
 * Kinds 8 (ReservationsFragment's state observer) and 13 (the alerts list's hide action) are not
 * written.
 */
class ResultHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            12 -> (target as Continuation<Boolean>).resumeWith(Result.failure(value as Throwable))
            else -> throw IllegalStateException("ResultHandler kind $kind has no function")
        }
    }
}
