package camerautil

import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A camera capture session's state (camera2's CaptureSession): its lock, its opener and where it
 * is between opening and closed.
 */
open class CaptureSession(val opener: SessionOpener) {
    val lock = Any()
    var state = State.UNINITIALIZED

    /** Completes the session's release future; set once, when the release starts. */
    var releaseCompleter: CallbackToFutureAdapter.Completer<Void>? = null

    /** Closes the session after a failure; its state becomes RELEASED. */
    open fun finishClose() {
        state = State.RELEASED
    }

    enum class State { UNINITIALIZED, INITIALIZED, GET_SURFACE, OPENING, OPENED, CLOSED, RELEASING, RELEASED }
}
