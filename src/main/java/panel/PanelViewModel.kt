package panel

/** A panel's state, whose observers are told to update when it is refreshed. */
class PanelViewModel {
    val observers: LinkedHashSet<PanelObserver> = LinkedHashSet()

    companion object {
        /** Tells each of [viewModel]'s observers to update (as `app.work.tasks.SwitchRunnable` kind 14). */
        @JvmStatic
        fun refresh(viewModel: PanelViewModel) {
            for (observer in viewModel.observers.toList()) observer.update(observer)
        }
    }
}
