package util

import androidx.camera.core.impl.utils.Threads

object ThreadChecks {
    /** Throws unless called on the main thread. */
    fun checkMainThread() = Threads.checkMainThread()
}
