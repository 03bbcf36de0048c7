package app.actions

import app.journey.DetailItem
import app.journey.JourneyDetailsAdapter

/** An action on a list, chosen by [kind]. Kind 1: the journey details list shows [items]. */
class ListAction(@JvmField val items: List<*>, private val kind: Int) {
    fun applyTo(target: Any?) {
        when (kind) {
            1 -> (target as JourneyDetailsAdapter).submitList(items as List<DetailItem>?)
            else -> throw IllegalStateException("ListAction kind $kind")
        }
    }
}
