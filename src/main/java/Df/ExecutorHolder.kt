package Df

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * A coroutine dispatcher that runs its blocks on [executor] (kotlinx's ExecutorCoroutineDispatcherImpl,
 * which the library keeps internal): the Firebase registrar's io, ui, compute and background
 * dispatchers. Closing shuts the executor down when it is an ExecutorService.
 */
class ExecutorHolder(override val executor: Executor) : ExecutorCoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(block)
    }

    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun equals(other: Any?): Boolean = other is ExecutorHolder && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()
}
