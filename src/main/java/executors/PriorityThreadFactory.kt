package executors

import android.os.StrictMode
import app.scheduling.DispatchRunnable
import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

/**
 * Makes threads named "[prefix] Thread #n" that first take [priority] (a Process thread priority)
 * and, when set, [threadPolicy] before running their task (DispatchRunnable kind 15).
 */
class PriorityThreadFactory(
    private val prefix: String,
    @JvmField val priority: Int,
    @JvmField val threadPolicy: StrictMode.ThreadPolicy?,
) : ThreadFactory {
    private val count = AtomicLong()

    override fun newThread(r: Runnable): Thread =
        Thread(DispatchRunnable(this, 15, r), String.format(Locale.ROOT, "%s Thread #%d", prefix, count.getAndIncrement()))
}
