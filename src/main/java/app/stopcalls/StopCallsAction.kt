/*
 * Callable that, for kind 0, asks the activity's view model to save or remove the trip, and for
 * every other kind finishes the activity.
 */
package app.stopcalls

import travel.nornerio.app.activities.stopCalls.StopCallsActivity

class StopCallsAction(val activity: StopCallsActivity, val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> (activity.viewModel as StopCallsViewModel).saveOrRemoveTrip(true)
        1 -> activity.finish()
        else -> activity.finish()
    }
}
