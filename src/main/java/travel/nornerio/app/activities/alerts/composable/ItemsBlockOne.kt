package travel.nornerio.app.activities.alerts.composable
import alerts4.AlertsModuleInitializer

/**
 * Maps a list index to the value the given block produces for the item at that index.
 */
class ItemsBlockOne(
    private val block: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? {
        // Any non-Number index throws ClassCastException.
        val i = (index as Number).toInt()
        // An index outside items throws IndexOutOfBoundsException.
        return block.invoke(items[i])
    }
}
