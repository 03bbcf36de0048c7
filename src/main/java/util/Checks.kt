package util

import android.os.Looper

/** Precondition checks of the camera code, message first. */
object Checks {
    @JvmStatic
    fun checkState(message: String, state: Boolean) {
        check(state) { message }
    }

    @JvmStatic
    fun checkArgument(argument: Boolean) {
        require(argument)
    }

    /** Throws unless called on the main thread. */
    @JvmStatic
    fun verify() {
        check(Looper.getMainLooper().thread === Thread.currentThread()) { "Not in application's main thread" }
    }
}
