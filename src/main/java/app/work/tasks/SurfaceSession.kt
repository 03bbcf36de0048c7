package app.work.tasks

import app.tasks3.SwitchRunnable
import kotlinx.coroutines.CompletableJob

/**
 * A preview surface session: the surface [request] in force and the target waiting for it; once a
 * request's surface is released ([onReleased], SwitchRunnable kind 20) that request is cleared and
 * the pending [completion] completes.
 */
class SurfaceSession {
    @JvmField
    var request: Any? = null

    @JvmField
    var pendingTarget: Any? = null

    @JvmField
    var completion: CompletableJob? = null

    fun onReleased(released: Any?) {
        SwitchRunnable(this, 20, released).run()
    }
}
