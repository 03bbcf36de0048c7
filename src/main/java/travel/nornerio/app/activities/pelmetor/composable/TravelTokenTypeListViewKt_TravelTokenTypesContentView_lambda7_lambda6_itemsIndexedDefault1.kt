/*
 * Maps an index to content(index, items[index]); an index outside the list throws
 * IndexOutOfBoundsException.
 */
package travel.nornerio.app.activities.pelmetor.composable

class TravelTokenTypeListViewKt_TravelTokenTypesContentView_lambda7_lambda6_itemsIndexedDefault1(
  private val content: (Int, Any?) -> Any,
  private val items: List<*>,
) : (Int) -> Any {
  override fun invoke(index: Int): Any = content(index, items[index])
}
