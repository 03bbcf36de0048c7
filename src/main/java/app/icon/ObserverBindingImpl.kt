package app.icon

import app.tasks3.SwitchRunnable
import androidx.lifecycle.ViewModel

/**
 * Binds view models to [host] as its observers: [bind] adds one to both the host's observers and
 * [bound]; [unbind] takes it off both (SwitchRunnable kind 0), posted on the host's thread.
 */
class ObserverBindingImpl(@JvmField val host: Host) {
    @JvmField
    val bound: MutableSet<ViewModel> = LinkedHashSet()

    fun bind(viewModel: ViewModel) {
        host.observers.add(viewModel)
        bound.add(viewModel)
    }

    fun unbind(viewModel: ViewModel) {
        host.post(SwitchRunnable(viewModel, 0, this))
    }

    /** The owner of the observers, and the thread their changes run on. */
    class Host(private val handler: android.os.Handler) {
        @JvmField
        val observers: MutableList<ViewModel> = ArrayList()

        fun post(task: Runnable) {
            handler.post(task)
        }
    }
}
