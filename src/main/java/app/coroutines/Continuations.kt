package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineName

/** A suspended caller waiting to be resumed (kotlinx's CancellableContinuation). */
typealias ResumableTask = CancellableContinuation<Unit>

/** The continuation a bring-into-view request holds (kotlinx's CancellableContinuation; its Impl is internal). */
typealias ResumableTaskImpl = CancellableContinuation<Unit>

/** The key of a coroutine's name in its context. */
object ContextKey {
    val KEY: CoroutineName.Key = CoroutineName.Key
}
