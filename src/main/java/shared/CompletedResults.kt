package shared

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object CompletedResults {
    /** A task already completed with [value]. */
    fun <T> of(value: T): Task<T> = Tasks.forResult(value)
}
