/*
 * Converts info-panel selections and loaded vehicle models into the values the vehicle details
 * streams carry, and compares selections by title. The integer kind fixed at construction picks
 * which conversion apply performs, while test ignores it. The companion holds one shared instance
 * per kind, for use directly as RxJava operators.
 */
package app.vehicle2

import app.infopanel.InfoPanelSelection
import app.infopanel.VehicleListItem
import app.resource.Success
import co.zenbevo.android.lib.dvd.model.VehicleDetailsModel
import io.reactivex.rxjava3.functions.BiPredicate
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class ItemMapper(private val kind: kotlin.Int) : BiPredicate<InfoPanelSelection, InfoPanelSelection>, Function<Any, Any> {
    /**
     * Two selections count as unchanged when their titles match, so distinctUntilChanged drops a
     * new selection that differs only in other fields.
     */
    override fun test(t1: InfoPanelSelection, t2: InfoPanelSelection): Boolean {
        return t1.title == t2.title
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            NAME -> {
                val item = t as InfoPanelSelection
                if (item is VehicleListItem) {
                    // The name falls back to the id when it is null, so a vehicle list item always
                    // yields a present Optional.
                    val name = item.vehicle.let { it.name ?: it.id }
                    Optional.of(name)
                } else {
                    Optional.empty<String>()
                }
            }
            ID -> {
                val item = t as InfoPanelSelection
                if (item is VehicleListItem) {
                    // The whole vehicle object is wrapped here, not just its id.
                    Optional.of(item.vehicle)
                } else {
                    // Selections that are not vehicle list items give an empty Optional, which
                    // downstream treats as nothing selected.
                    Optional.empty<String>()
                }
            }
            // Every other kind wraps a loaded model
            else -> Success(t as VehicleDetailsModel)
        }
    }

    companion object {
        private const val MODEL = 0
        private const val NAME = 1
        private const val ID = 2
        private const val MODEL_ALT = 3

        val MODEL_MAPPER = ItemMapper(MODEL)
        val NAME_MAPPER = ItemMapper(NAME)
        val ID_MAPPER = ItemMapper(ID)
        val MODEL_MAPPER_ALT = ItemMapper(MODEL_ALT)
    }
}
