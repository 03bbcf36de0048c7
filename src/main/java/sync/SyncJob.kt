package sync

/** A sync job, marked complete when its work is done (`app.work.tasks.SwitchRunnable` kind 17). */
fun interface SyncJob {
    fun complete()
}
