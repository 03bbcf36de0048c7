package app.util3

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Tasks that are already complete. */
object CompletedTasks {
    fun <T> forResult(result: T): Task<T> = Tasks.forResult(result)
}
