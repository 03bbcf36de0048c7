package co.zenbevo.android.lib.utils.tasks

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Single

/** Java-style access to [toSingle]: wraps a Play-services Task in a Single. */
object TaskSingles {
    @JvmStatic
    fun <T : Any> toSingle(task: Task<T>): Single<T> = task.toSingle()
}
