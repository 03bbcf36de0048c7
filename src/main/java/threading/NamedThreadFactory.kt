package threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes numbered threads ("executor-1", "executor-2", …), daemon threads when [daemon] is set.
 */
class NamedThreadFactory(private val daemon: Boolean) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "executor-" + count.incrementAndGet()).apply { isDaemon = daemon }
}
