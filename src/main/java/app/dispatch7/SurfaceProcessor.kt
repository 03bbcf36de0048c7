package app.dispatch7

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** A surface processor run on its executor; once [released] it takes no more work. */
class SurfaceProcessor(private val executor: Executor) {
    val released = AtomicBoolean(false)

    /** Runs [task] on the executor, or [fallback] when the executor refuses it. */
    fun execute(task: Runnable, fallback: Runnable) {
        try {
            executor.execute(task)
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            fallback.run()
        }
    }
}

/** A processed output surface, closed when nothing will draw into it. */
fun interface SurfaceOutputItem {
    fun close()
}
