package util

import com.google.android.gms.tasks.Task

object TaskLists {
    /** The results of finished tasks, in order (what Tasks.whenAllSuccess gives). */
    fun combine(tasks: List<Any?>): List<Any?> = tasks.map { (it as Task<*>).result }
}
