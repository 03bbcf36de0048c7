/*
 * Callable that emits a ShowOnMap event for kind 0, or a ShowRTI event for any other kind, for the
 * item's stop onto the adapter's click subject.
 */
package app.stopcalls

import travel.ticketless.app.activities.stopCalls.StopCallsContract

internal class StopCallNavigationAction(
        val presenter: StopCallsAdapter,
        val stopCallItem: StopCallsContract.StopCallItem,
        val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> showOnMap()
        else -> showRti()
    }

    private fun showOnMap() {
        // checkNotNull throws IllegalStateException when the stop call has no stop, so no event is
        // emitted.
        val event = ShowOnMap(checkNotNull(stopCallItem.stopCall.stop))
        presenter.clickSubject.onNext(event)
    }

    private fun showRti() {
        val event = ShowRTI(checkNotNull(stopCallItem.stopCall.stop))
        presenter.clickSubject.onNext(event)
    }
}
