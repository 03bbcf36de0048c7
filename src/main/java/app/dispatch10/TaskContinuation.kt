package app.dispatch10

import com.google.android.gms.tasks.Task

/** Turns finished tasks into the list of their results. */
fun interface TaskContinuation {
    fun toResultList(task: Task<*>): Any
}
