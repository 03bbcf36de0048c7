package scheduling

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import linking.TicketsUpdate
import tasks.TaskScheduler

/**
 * Runs [update] on [scheduler], trying it up to [attempts] times while it throws (an update that
 * still fails after that is dropped), and hands each ticket action it reports to [onTicketAction]
 * on the main thread.
 */
fun scheduleUpdate(
    scheduler: TaskScheduler,
    update: TicketsUpdate,
    onTicketAction: (String, String) -> Unit,
    attempts: Int
): Disposable {
    val main = Handler(Looper.getMainLooper())
    val tasks = CompositeDisposable()
    tasks.add(scheduler.schedule(object : Runnable {
        var left = attempts

        override fun run() {
            try {
                update.run { action, ticketId -> main.post { onTicketAction(action, ticketId) } }
            } catch (e: Exception) {
                if (--left > 0) tasks.add(scheduler.schedule(this))
            }
        }
    }))
    return tasks
}
