package app.tasks

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import transport.Scheduler2

/**
 * Critical sections run under the transport scheduler's guard, picked by kind. Kind 8 stores the
 * decorated event for its context and asks the work scheduler to upload (attempt 1), as
 * datatransport's scheduler does once the backend has decorated the event; the scheduler's code
 * names no other kind.
 */
class CleanupTask(
    private val scheduler: Scheduler2,
    private val request: TransportContext,
    private val event: EventInternal?,
    private val kind: Int
) : SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? {
        when (kind) {
            8 -> {
                scheduler.clock.persist(request, event)
                scheduler.tasks.schedule(request, 1)
                return null
            }
            else -> throw IllegalStateException("CleanupTask kind $kind is not written")
        }
    }
}
