package app.workdb

import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

/** Hands the eligible work specs to the schedulers, as WorkManager's Schedulers.schedule does. */
object AttachListener {
    fun schedule(configuration: Configuration?, workDatabase: WorkDatabase?, schedulers: List<Scheduler>) {
        Schedulers.schedule(configuration!!, workDatabase!!, schedulers)
    }
}
