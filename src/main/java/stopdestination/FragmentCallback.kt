package stopdestination

import androidx.navigation.fragment.NavHostFragment
import app.resource.ValueHolder
import travel.nornerio.app.activities.reserve.stops.destination.SelectDestinationFragment

/**
 * The destination stop step's callbacks, by [kind]: 0 the back press (the step leaves with its
 * custom pop animation), 1 the destination stops' state (shown with the origin pinned above).
 */
class FragmentCallback(val fragment: SelectDestinationFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.animationPending = true
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            else -> fragment.showStops(value as ValueHolder<*>)
        }
    }
}
