package completion

import app.scheduling.DispatchRunnable
import executors.ScheduledResultFuture
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Completes [future] with a callable's result or its exception (DispatchRunnable kind 16). */
class ResultCompleter(@JvmField val future: Any) {
    companion object {
        /** Runs [callable] on [executor]; the returned future completes with what it gives. */
        @JvmStatic
        fun submit(executor: Executor, callable: Callable<*>): ScheduledResultFuture {
            val future: ScheduledResultFuture = androidx.concurrent.futures.ResolvableFuture.create()
            executor.execute(DispatchRunnable(callable, 16, ResultCompleter(future)))
            return future
        }
    }
}
