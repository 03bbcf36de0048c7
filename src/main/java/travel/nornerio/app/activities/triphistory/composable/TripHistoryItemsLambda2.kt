package travel.nornerio.app.activities.triphistory.composable

// Maps a list index to the content type of the item at that position.
class TripHistoryItemsLambda2(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws; contentType receives the item, not the index.
     */
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
