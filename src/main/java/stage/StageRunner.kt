package stage

/** Starts a stage (`app.work.tasks.SwitchRunnable` kind 12). */
fun interface StageRunner {
    fun start()
}
