package stage

/** One stage's work, run by [execute] (`app.work.tasks.SwitchRunnable` kind 13). */
fun interface StageTask {
    fun execute()
}
