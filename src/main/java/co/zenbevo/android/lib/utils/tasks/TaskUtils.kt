package co.zenbevo.android.lib.utils.tasks

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Completable

/** The Play services task helpers in the object form their Java-style callers use. */
object TaskUtils {
    /** [task] as a Completable ([Task.toCompletable]). */
    @JvmStatic
    fun toCompletable(task: Task<*>): Completable = task.toCompletable()
}
