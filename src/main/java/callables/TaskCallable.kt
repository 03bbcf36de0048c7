package callables

import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/**
 * Reads a Play services task that has already finished: kind 1 hands its result to a Single, kind
 * 0 only lets a Completable fail. Task.getResult throws the task's failure (wrapped) either way.
 */
class TaskCallable<T>(private val task: Task<out T>, private val kind: Int) : Callable<T> {
    override fun call(): T = task.result
}
