package app.location

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Data
import app.work.tasks.WorkRequest
import kotlin.reflect.KClass

/** The periodic agency sync (AgencySyncWorker) as the agencies module binds it. */
interface PeriodicWork {
    /** The context whose WorkManager the request is enqueued on. */
    val appContext: Context

    /** The unique work name the request is enqueued under. */
    val workName: String

    /**
     * The periodic request for [worker] with [input], or null when the stored configuration hash
     * says the same schedule is already enqueued.
     */
    fun oneTimeRequest(worker: KClass<out ListenableWorker>, input: Data?): WorkRequest?
}
