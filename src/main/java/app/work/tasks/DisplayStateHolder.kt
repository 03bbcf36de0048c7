package app.work.tasks

import android.os.Handler
import android.os.Looper
import app.camera.DisplayState
import app.tasks3.SwitchRunnable

/** The preview's last stream [state]; [update] stores a new one on the main thread (SwitchRunnable kind 18). */
class DisplayStateHolder {
    @JvmField
    var state: DisplayState = DisplayState.IDLE

    private val handler = Handler(Looper.getMainLooper())

    fun update(newState: DisplayState) {
        handler.post(SwitchRunnable(this, 18, newState))
    }
}
