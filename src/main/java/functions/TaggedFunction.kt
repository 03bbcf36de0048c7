package functions

import app.journey.DisruptionsItem
import app.journey.DisruptionsList
import app.journey.DisruptionsViewHolder
import io.reactivex.rxjava3.functions.Function

/** Kind 25 turns a click on a journey's disruptions row into the list of the row's disruptions. */
class TaggedFunction(private val kind: Int, private val target: Any) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        25 -> DisruptionsList(((target as DisruptionsViewHolder).item as DisruptionsItem).items)
        else -> throw IllegalStateException("TaggedFunction kind $kind")
    }
}
