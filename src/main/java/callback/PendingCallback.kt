package callback

/** A callback held until it is dispatched (run later by `app.work.tasks.SwitchRunnable` kind 0). */
fun interface PendingCallback {
    fun dispatch()
}
