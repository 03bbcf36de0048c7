package callbacks

import android.os.Trace
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import app.resource.ValueHolder
import travel.nornerio.app.activities.reserve.stops.origin.SelectOriginFragment
import travel.ticketless.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment

/**
 * Callbacks chosen by [kind]:
 * - 13, built from a component's [name]: its factory, run inside a trace section of that name;
 * - 28: the nearby operator list's selection, handed to the shared purchase view model (as the
 *   all-operators list does).
 * - 25: the reserve flow's origin stops' state, shown by SelectOriginFragment.
 */
class IndexedCallback(
    val name: String?,
    val kind: Int,
    val target: Any?,
) : ComponentFactory<Any?>, (Any?) -> Unit {

    constructor(kind: Int, target: Any?) : this(null, kind, target)

    override fun create(container: ComponentContainer): Any? {
        Trace.beginSection(name!!)
        try {
            return (target as Component<*>).factory.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            25 -> (target as SelectOriginFragment).showStops(value as ValueHolder<*>)
            28 -> (target as NearbyOperatorListFragment).sharedViewModel.onOperatorSelected(value!!)
            else -> throw IllegalStateException("IndexedCallback kind $kind has no function")
        }
    }
}
