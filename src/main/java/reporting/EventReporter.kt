package reporting

import app.scheduling.DispatchRunnable
import com.google.android.datatransport.Transport
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Sends reports through [transport]; [flush] forces the transport runtime to upload what is queued
 * at the highest priority (DispatchRunnable kind 23), waiting at most two seconds.
 */
class EventReporter(@JvmField val transport: Transport<*>) {
    fun flush() {
        val latch = CountDownLatch(1)
        Thread(DispatchRunnable(this, 23, latch)).start()
        try {
            latch.await(2, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
}
