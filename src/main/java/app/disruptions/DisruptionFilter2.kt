/*
 * As an RxJava Function it unwraps an Optional that holds a list, and gives an empty list when the
 * Optional is empty. As a BiFunction it splits disruptions by dismissed IDs into a
 * DisruptionsResult. Both companion instances are this same type, so the operator each one is
 * passed to decides which apply runs.
 */
package app.disruptions

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.Optional
import travel.ticketless.app.activities.disruptions.DisruptionsContract.Model.Disruption

class DisruptionFilter2 : Function<Optional<*>, List<*>>, BiFunction<List<Disruption>, List<String>, DisruptionsResult> {

    companion object {
        @JvmField
        val OPTIONAL_UNWRAPPER = DisruptionFilter2()

        @JvmField
        val DISMISSED_FILTER = DisruptionFilter2()
    }

    override fun apply(
        optional: Optional<*>,
    ): List<*> {
        return if (optional.isPresent()) {
            optional.get() as List<*>
        } else {
            emptyList<Any?>()
        }
    }

    override fun apply(allItems: List<Disruption>, globalDismissedIds: List<String>): DisruptionsResult {
        // Rx hands over no null list.
        val items = allItems!!

        // Example: items a, b and c with dismissed IDs [b] give the visible list [a, c] and a
        // hidden count of 1.
        val itemsForActiveFilter = items.filter { !globalDismissedIds.contains(it.id) }

        // Number of disruptions hidden because they were dismissed
        val filteredOutItems = items.count { globalDismissedIds.contains(it.id) }

        return DisruptionsResult(
            itemsForActiveFilter,
            filteredOutItems
        )
    }
}
