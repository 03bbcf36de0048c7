package app.dispatch10

import com.google.android.gms.tasks.Task

/** Resolves a configuration into a task that completes once it is applied. */
interface Resolver {
    fun resolve(config: Any): Task<*>
}
