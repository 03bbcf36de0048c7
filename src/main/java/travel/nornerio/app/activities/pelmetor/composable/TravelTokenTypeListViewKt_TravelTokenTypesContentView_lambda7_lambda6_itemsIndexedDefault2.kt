/*
 * Indexes items only so an out-of-range index throws, then returns null for every valid index.
 */
package travel.nornerio.app.activities.pelmetor.composable

class TravelTokenTypeListViewKt_TravelTokenTypesContentView_lambda7_lambda6_itemsIndexedDefault2(
  private val items: List<*>,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    items[index]
    return null
  }
}
