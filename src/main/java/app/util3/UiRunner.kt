package app.util3

import android.os.Handler
import android.os.Looper
import app.actions.ListAction

/** Runs list actions on the main thread. */
object UiRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun post(target: Any?, action: ListAction) {
        handler.post { action.applyTo(target) }
    }
}
