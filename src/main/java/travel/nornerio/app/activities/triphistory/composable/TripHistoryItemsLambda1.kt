package travel.nornerio.app.activities.triphistory.composable

// Maps a list index to the key of the item at that position.
class TripHistoryItemsLambda1(
    val key: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws; key receives the item, not the index.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key(item)
    }
}
